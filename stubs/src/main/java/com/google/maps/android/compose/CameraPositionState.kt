// Stand-in for maps-compose's CameraPositionState (maps-compose is not served): the camera
// position that a map's saver (app.connect.DispatchLambda kind 3) reads.
package com.google.maps.android.compose

import com.google.android.gms.maps.model.CameraPosition

class CameraPositionState(var position: CameraPosition)
