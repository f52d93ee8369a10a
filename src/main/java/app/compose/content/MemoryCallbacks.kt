package app.compose.content

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.RemoteException
import app.deferred.MapViewDelegateWrapper
import app.mapdelegate.MapDelegateProxy
import app.mapmodel.RemoteCallException
import app.maps.MapViewHost

/**
 * Translates platform low-memory notifications into the map SDK's memory hint.
 */
internal class MemoryCallbacks(
  private val mapView: MapViewHost,
) : ComponentCallbacks {
  override fun onConfigurationChanged(newConfig: Configuration) = Unit

  /**
   * With no delegate there is nothing to notify, so the hint is dropped. A RemoteException is
   * rethrown unchecked as RemoteCallException.
   */
  override fun onLowMemory() {
    val delegate = mapView.lifecycleHelper.delegate as MapViewDelegateWrapper? ?: return
    try {
      val params = delegate.mapViewDelegate as MapDelegateProxy
      params.H(params.D(), 6)
    } catch (error: RemoteException) {
      throw RemoteCallException(error)
    }
  }
}
