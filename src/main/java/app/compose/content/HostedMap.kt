package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.GoogleMap
import app.login.LogCallback
import com.google.android.gms.maps.MapView
import app.generator.EventHandler

/**
 * Hosts a Play services [MapView] in the composition through AndroidView, made by the map
 * screens' own factory (EventHandler kind 3): memory callbacks registered, a [MapLifecycleBridge]
 * following the view tree's lifecycle while attached, both kept in the view's [MapTagData].
 * [onMap] runs with the map once it is ready, and again after each recomposition. Leaving the
 * composition undoes the setup as LambdaDispatcher kind 1 does.
 */
@Composable
fun HostedMap(modifier: Modifier, onMap: (GoogleMap) -> Unit) {
  val lifecycle = LocalLifecycleOwner.current.lifecycle
  val currentOnMap by rememberUpdatedState(onMap)
  AndroidView(
    // The first commit's factory (EventHandler kind 3): the view with its memory callbacks registered
    // and its lifecycle driver tied to the view tree's lifecycle while attached (AttachStateListener kind 0).
    factory = { context -> EventHandler(3, LogCallback(3))(context) as MapView },
    modifier = modifier,
    update = { mapView -> val onReady = currentOnMap; mapView.getMapAsync { onReady(it) } },
    onRelease = { mapView ->
      val tag = mapView.tag as MapTagData
      mapView.context.unregisterComponentCallbacks(tag.callbacks)
      lifecycle.removeObserver(tag.owner)
      if (tag.owner.state > Lifecycle.State.INITIALIZED) {
        tag.owner.moveToState(Lifecycle.State.DESTROYED)
      }
      mapView.tag = null
    },
  )
}
