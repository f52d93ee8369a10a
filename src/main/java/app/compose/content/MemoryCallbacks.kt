package app.compose.content

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.google.android.gms.maps.MapView as MapViewHost

/**
 * Translates platform low-memory notifications into the map SDK's memory hint.
 */
internal class MemoryCallbacks(
  private val mapView: MapViewHost,
) : ComponentCallbacks {
  override fun onConfigurationChanged(newConfig: Configuration) = Unit

  override fun onLowMemory() {
    mapView.onLowMemory()
  }
}
