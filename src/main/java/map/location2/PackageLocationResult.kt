/*
 * Mutable pair of an optional coordinate and an optional error, both null by default.
 */
package map.location2

import app.errors.PlayerDelegate
import com.google.android.gms.maps.model.LatLng

data class PackageLocationResult(
    var latLng: LatLng? = null,
    var errorWbLocationStatus: PlayerDelegate? = null
)
