/*
 * Answers a React Native call with one map holding the city id, the country code, localized names
 * and coordinates when they are known. Status is always "1", even with no city, no language bean
 * or no location.
 */
package app.cityselect

import app.AppServices
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.dortefen.service.api.city.CityLaunguageBeanState

class CityLocationLambda(private val callback: Callback) {
    suspend operator fun invoke() {
        val map = Arguments.createMap()
        val locationResult = AppServices.dispatcherProvider.getCurrentLocation()
        val city = AppServices.cityApi.getCurrentCity()
        val language = AppServices.featureToggles.getLocale()
        val countryInfo = language.getCountryInfo()
        // 没有城市信息时使用当前地区的国家代码
        val localId = city?.getLocalId() ?: ""
        val countryCode = city?.getCountry() ?: countryInfo.getCode()
        val languageResult = AppServices.cityApi.getCityLanguage()
        // Any other state leaves localName and countryName out of the map instead of failing the
        // call.
        if (languageResult is CityLaunguageBeanState.Success) {
            val bean = languageResult.bean
            map.putString("localName", bean.getName())
            map.putString("countryName", bean.getCountryName())
        }
        map.putString("localId", localId)
        map.putString("countryCode", countryCode)
        // With no location in the result, latitude and longitude are left out of the map rather
        // than set to zero.
        locationResult.location?.let { location ->
        map.putDouble("latitude", location.latitude)
        map.putDouble("longitude", location.longitude)
        }
        map.putString("status", "1")
        callback.invoke(map)
    }
}
