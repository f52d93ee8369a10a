// Stand-in for maps-compose's MarkerState (maps-compose is not served): a marker's position, as
// its saver (app.connect.DispatchLambda kind 23) reads it.
package com.google.maps.android.compose

import com.google.android.gms.maps.model.LatLng

class MarkerState(var position: LatLng)
