// Stand-in for maps-compose's CameraPositionState (maps-compose is not served): the camera
// position that a map's saver (app.connect.DispatchLambda kind 3) reads, and the camera moves asked
// of it (app.map2.MapEventCollector kind 2); with no map drawn here, the last one asked is kept.
package com.google.maps.android.compose

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition

class CameraPositionState(var position: CameraPosition) {
    var requestedUpdate: CameraUpdate? = null
        private set

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        requestedUpdate = update
    }
}
