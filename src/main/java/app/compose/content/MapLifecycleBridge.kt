package app.compose.content

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/**
 * Drives a hosted [MapView] through its lifecycle calls (onCreate, onStart, onResume and back down
 * to onDestroy) from the lifecycle it observes. [state] is how far the view has been taken; a
 * destroyed owner only takes it down to CREATED, the final teardown moves it to DESTROYED.
 */
class MapLifecycleBridge(private val mapView: MapView) : LifecycleEventObserver {
  var state: Lifecycle.State = Lifecycle.State.INITIALIZED
    private set

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    moveToState(if (event == Lifecycle.Event.ON_DESTROY) Lifecycle.State.CREATED else event.targetState)
  }

  /** Steps the view one lifecycle call at a time from [state] to [target]. */
  fun moveToState(target: Lifecycle.State) {
    while (state != target) {
      if (state < target) {
        when (state) {
          Lifecycle.State.INITIALIZED -> mapView.onCreate(Bundle())
          Lifecycle.State.CREATED -> mapView.onStart()
          else -> mapView.onResume()
        }
        state = Lifecycle.State.entries[state.ordinal + 1]
      } else {
        when (state) {
          Lifecycle.State.RESUMED -> mapView.onPause()
          Lifecycle.State.STARTED -> mapView.onStop()
          Lifecycle.State.CREATED -> mapView.onDestroy()
          else -> {}
        }
        state = Lifecycle.State.entries[state.ordinal - 1]
      }
    }
  }
}
