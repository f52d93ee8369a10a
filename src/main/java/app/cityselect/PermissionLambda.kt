/*
 * Opens the "core/location_permission" route with no parameters and passes its result to the React
 * callback through CitySelectResultCallback, tagged 1.
 */
package app.cityselect

import app.AppServices
import app.util5.ReactUtils
import com.facebook.react.bridge.Callback
import com.ok.rn.carrier.cityselect.WBCitySelectorModule

class PermissionLambda(
    private val module: WBCitySelectorModule,
    private val callback: Callback
) {
    suspend operator fun invoke() {
        ReactUtils.sendRequest(AppServices.resourceProvider, "core/location_permission", callback = CitySelectResultCallback(module, callback, 1))
    }
}
