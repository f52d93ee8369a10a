package app.cityselect

import app.result.LocationPermission
import app.result.LocationResult
import app.site.SiteDataSource
import city.LazyCityApi
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.WBLocale
import com.dortefen.service.api.location.LocationInfo
import com.ok.rn.carrier.cityselect.WBCitySelectorModule

// The app's members under the names the RN city selector's lambdas call: the locale, the current
// city and its names (city.CityApi: loadLanguages gives the city, loadCities its names), the last
// location fix and its coordinates.

suspend fun SiteDataSource.getLocale(): WBLocale = loadLocale()
fun WBLocale.getCountryInfo(): CountryInfo = countryInfo
fun CountryInfo.getCode(): String = code
suspend fun LazyCityApi.getCurrentCity(): CityBean? = loadLanguages()
suspend fun LazyCityApi.getCityLanguage() = loadCities()
fun CityBean.getLocalId(): String? = localId
fun CityBean.getCountry(): String = country
fun CityLaunguageBean.getName(): String = name
fun CityLaunguageBean.getCountryName(): String = countryName
suspend fun LocationPermission.getCurrentLocation(): LocationResult = getLastLocation()
val LocationResult.location: LocationInfo? get() = info
fun LocationInfo.getLatitude(): Double = latitude
fun LocationInfo.getLongitude(): Double = longitude
fun WBCitySelectorModule.getReactContext() = reactContext
/** [app.analytics.AnalyticsTracker.track] under the name PublishEventLambda uses. */
suspend fun app.analytics.AnalyticsTracker.publish(event: app.analytics.AnalyticsEvent) = track(event)
