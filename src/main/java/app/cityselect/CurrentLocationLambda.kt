/*
 * Answers a React Native call with coordinates. It uses the result of ParcelWriter.fetchLocation
 * on the module's React context when that is not null, and the dispatcher provider's default point
 * otherwise.
 */
package app.cityselect

import app.AppServices
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.ok.rn.carrier.cityselect.WBCitySelectorModule
import location.ParcelWriter

class CurrentLocationLambda(
    private val module: WBCitySelectorModule,
    private val callback: Callback
) {
    suspend operator fun invoke() {
        val resultMap = Arguments.createMap()
        val locationInfo = ParcelWriter.fetchLocation(module.getReactContext())
        if (locationInfo != null) {
            resultMap.putDouble("latitude", locationInfo.getLatitude())
            resultMap.putDouble("longitude", locationInfo.getLongitude())
            resultMap.putString("status", "1")
        } else {
            // 定位失败时返回默认坐标
            val defaultLocation = AppServices.dispatcherProvider.getDefaultLatLng()
            resultMap.putDouble("latitude", defaultLocation.latitude)
            resultMap.putDouble("longitude", defaultLocation.longitude)
            // Status is "1" on the fallback too, so callers cannot tell real coordinates from the
            // default by status alone.
            resultMap.putString("status", "1")
        }
        callback.invoke(resultMap)
    }
}
