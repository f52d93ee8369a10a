/*
 * Sends a "core/city" request with the single parameter source = "rn" and passes its answer to the
 * React callback.
 */
package app.cityselect

import app.AppServices
import app.util5.ReactUtils
import com.facebook.react.bridge.Callback
import com.ok.rn.carrier.cityselect.WBCitySelectorModule

class CityListLambda(
    private val module: WBCitySelectorModule,
    private val callback: Callback
) {
    suspend operator fun invoke() {
        val params = HashMap<String, String>()
        params["source"] = "rn"
        // This local shadows the field, so the callback that gets wrapped is the one given to the
        // constructor, tagged 0.
        val callback = CitySelectResultCallback(module, callback, 0)
        ReactUtils.sendRequest(AppServices.resourceProvider, "core/city", params, callback = callback)
    }
}
