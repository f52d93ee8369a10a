/*
 * Answers a React Native call with a map holding the current locale's country domain and a status
 * of "1", and invokes the callback once.
 */
package app.cityselect

import app.AppServices
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback

class CountryInfoLambda(private val callback: Callback) {
    suspend operator fun invoke() {
        val locale = AppServices.featureToggles.getLocale()
        val info = locale.getCountryInfo()
        val result = Arguments.createMap()
        result.putString("domain", info.domain)
        result.putString("status", "1")
        callback.invoke(result)
    }
}
