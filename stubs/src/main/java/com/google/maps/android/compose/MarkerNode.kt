// Stand-in for maps-compose's MarkerNode (maps-compose is not served): a Play-services Marker and
// the callbacks that app.connect.DispatchLambda kinds 4-22 set on it.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.Marker

class MarkerNode(val marker: Marker) {
    var onMarkerClick: (Marker) -> Boolean = { false }
    var onInfoWindowClick: (Marker) -> Unit = {}
    var onInfoWindowClose: (Marker) -> Unit = {}
    var onInfoWindowLongClick: (Marker) -> Unit = {}
    var infoContent: (@Composable (Marker) -> Unit)? = null
    var infoWindow: (@Composable (Marker) -> Unit)? = null
}
