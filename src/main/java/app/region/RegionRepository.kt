/*
 * Checks the device's region against the app's site locale and, on a mismatch, opens a city-switch
 * or region dialog. fetchRegion sends the device position, when location permission is held, to a
 * geolocation endpoint and parses the reply into a LocationResponse. If the first returned
 * location is in the site's country but names another city, a city-switch dialog opens. If its
 * country differs, the country list is refreshed and a region dialog opens. The three state flows
 * carry the matched country, location and site country pair, and a stored switch time lets
 * refreshIfNewDay skip the lookup on a day a switch was recorded.
 */
package app.region

import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.SuccessResult
import app.dispatch.DispatchType
import app.di.SaveLongLambda
import app.result.LocationPriority
import locale.LocaleEvent
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.ok.intl.feature.city.site.data.Location
import com.ok.intl.feature.city.site.data.LocationResponse
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.LanguageInfo
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The Context is used only for the location permission check in fetchRegion.
 */
class RegionRepository(
    private val resources: Context
) {

    /**
     * Holds the country matched in applyCountryList; it stays an empty CountryInfo until a match
     * is found.
     */
    private val _countryFlow = MutableStateFlow(CountryInfo())
    val countryFlow = _countryFlow.asStateFlow()

    private val _locationFlow = MutableStateFlow(Location())
    val locationFlow = _locationFlow.asStateFlow()

    /**
     * Site country code and country name, filled by loadLocaleInfo; starts as two empty strings.
     */
    private val _regionPairFlow = MutableStateFlow(Pair("", ""))
    val regionPairFlow = _regionPairFlow.asStateFlow()

    /**
     * Last list returned by refreshCountries; it is null until loadRegions runs.
     */
    internal var regions: List<CountryInfo>? = null

    /**
     * Set only when the stored switch time falls on today and never cleared, so after that
     * refreshIfNewDay returns at once for the life of this instance.
     */
    private var checkedToday = false

    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * First location of the last accepted response; loadRegions reads it after its country
     * refresh.
     */
    private var currentLocation: Location? = null

    /**
     * Runs the full check: optional position, HTTP call, parse, then either the city-switch path
     * or the country path; every failure ends in a debug log or a silent return.
     */
    suspend fun fetchRegion() {
        val locationPermissionSupport = AppServices.locationPermission

        var latitude: String? = null
        var longitude: String? = null

        // Without permission the request goes out with no coordinates.
        if (locationPermissionSupport.hasPermission(resources)) {
            val locationResult = locationPermissionSupport.requestLocation(LocationPriority.FIRST_FIX)
            // When info is null, latitude and longitude stay null and are left out of the query.
            latitude = locationResult.info?.latitude?.toString()
            longitude = locationResult.info?.longitude?.toString()
        }

        val uri = Uri.parse("https://www.geo-service.example/smartProbe/api/local/geolocation")
        val uriBuilder: Uri.Builder = uri.buildUpon()
        // TextUtils.isEmpty is true for both null and "", so a missing coordinate adds no
        // parameter.
        if (!TextUtils.isEmpty(latitude)) {
            uriBuilder.appendQueryParameter("latitude", latitude)
        }

        if (!TextUtils.isEmpty(longitude)) {
            uriBuilder.appendQueryParameter("longitude", longitude)
        }

        val apiClientProvider = AppServices.apiClientProvider
        val requestResult = apiClientProvider.getConfig().send(ApiRequest(uriBuilder.build().toString()))

        // Only statuses 200 to 299 count as success; a null status goes to the error branch.
        val apiResult: ApiResult<LocationResponse> = if (requestResult.httpStatusCode != null && requestResult.httpStatusCode in 200 until 300) {

            // A 2xx reply with an empty body is still treated as an error, keeping the HTTP code.
            if (TextUtils.isEmpty(requestResult.data)) {
                ErrorResult(
                    message = "data is null",
                    code = requestResult.httpStatusCode,
                    throwable = IllegalArgumentException("data is null")
                )
            } else {
                AppServices.logger.debug("WBResponse", null) {
                    requestResult.toString()
                }

                // In kotlinx.serialization, SerializationException is a subclass of
                // IllegalArgumentException, so the second catch only takes other argument errors.
                try {
                    SuccessResult(
                        withContext(Dispatchers.IO) {
                            // This uses the ignoreUnknownKeys instance, so an unknown field in the
                            // response is skipped rather than failing parsing.
                            json.decodeFromString<LocationResponse>(requestResult.data!!)
                        }
                    )
                } catch (parseException: SerializationException) {
                    ErrorResult("JSON parsing failed", requestResult.httpStatusCode, parseException)
                } catch (parseException: IllegalArgumentException) {
                    ErrorResult("Invalid JSON format", requestResult.httpStatusCode, parseException)
                }
            }
        } else {
            // The message is the body when it is not blank; otherwise a small JSON is built, e.g.
            // status 503 with a blank body gives {"responseCode":503}.
            ErrorResult(
                requestResult.data?.takeIf { it.isNotBlank() }
                    ?: """{"responseCode":${requestResult.httpStatusCode}}""",
                requestResult.httpStatusCode,
                requestResult.throwable
            )
        }

        if (apiResult is SuccessResult) {
            val countryInfo = apiResult.value

            // The responseCode inside the body must also be 200, even after an HTTP success.
            if (countryInfo.responseCode != 200) return

            currentLocation = countryInfo.data?.firstOrNull()
            val location = currentLocation ?: return

            val responseCountry = location.country ?: return
            val productCountry = AppServices.siteDataSource.loadLocale().country
            val currentCity = AppServices.cityApi.loadLanguages()

            // Example: the response country equals the site country, the saved city has localId
            // "A" and the response gives "B" with a name, so the dialog opens; with "A" again
            // nothing happens.
            if (responseCountry == productCountry &&
                !location.localId.isNullOrBlank() &&
                !location.name.isNullOrBlank() &&
                (currentCity?.localId == null || location.localId != currentCity.localId)
            ) {
                navigateCitySwitch(location)
            } else if (responseCountry != productCountry) {
                loadRegions()
            }
        } else if (apiResult is ErrorResult) {
            AppServices.logger.debug("RegionRepository", apiResult.throwable) {
                "fetch region failed"
            }
        }
    }

    /**
     * Reloads the country list into regions and, when it is not empty, tries to apply it to the
     * stored location.
     */
    private suspend fun loadRegions() {
        regions = AppServices.siteDataSource.refreshCountries()
        if (!regions.isNullOrEmpty()) {
            AppServices.logger.debug("RegionRepository", null) {
                "changeRegion：" + regions?.toString()
            }
            currentLocation?.let {
                applyCountryList(regions, it)
            }
        }
    }

    /**
     * Finds the country whose code equals the location's country; a missing match, a blank code or
     * a blank countryName stops without changing any flow.
     */
    private suspend fun applyCountryList(countries: List<CountryInfo>?, location: Location) {

        if (countries.isNullOrEmpty()) return

        if (location.country.isNullOrBlank()) return

        val matchedCountry = countries.find { it.code == location.country }.let { match ->
            val code = match?.code
            if (match != null && !code.isNullOrBlank()) match else null
        }

        val countryName = location.countryName

        if (matchedCountry == null || countryName.isNullOrBlank()) {
            return
        }

        // Both flows are set before the dialog route is opened, so their values are in place when
        // it opens.
        _countryFlow.value = matchedCountry
        _locationFlow.value = location

        loadLocaleInfo()

        AppServices.navigator.open("dialog/city/region")

        // This time is what refreshIfNewDay compares against today.
        saveLastSwitchTime(System.currentTimeMillis())
    }

    /**
     * When country and language already match, only the city is stored; otherwise the locale is
     * updated, and the city is stored later by the callback if localId and name are present.
     */
    suspend fun handleLocaleChange(langInfo: LanguageInfo, location: Location) {

        val lastLanguage = AppServices.siteDataSource.loadLocale().language
        val currentLocale = AppServices.siteDataSource.loadLocale()

        if (currentLocale.country == langInfo.country && lastLanguage == langInfo.language) {
            syncCityLanguage(lastLanguage, langInfo, location)
            return
        } else {

            if (!location.localId.isNullOrBlank() &&
                !location.name.isNullOrBlank()
            ) {
                // The listener is registered before the locale is applied, so it stores the city in
                // the new language once the change is done. Without a localId and name, the locale
                // still changes but no city is stored.
                AppServices.siteDataSource.register(LocaleEvent.LOCALE_CHANGED, LocaleChangedCallback(this, lastLanguage, langInfo, location))
            }
        }
        // Reached only when the country or the language differs from the current site locale.
        AppServices.siteDataSource.updateLocale(langInfo.language, langInfo.country)
    }

    /**
     * Stores the location as the saved city under langInfo's country and name; a blank localId or
     * name stores nothing.
     */
    internal suspend fun syncCityLanguage(
        lastLanguage: String?,
        langInfo: LanguageInfo,
        location: Location
    ) {
        if (location.localId.isNullOrBlank() || location.name.isNullOrBlank()) return

        val cityBean = CityBean(
            location.localId,
            location.latitude,
            location.longitude,
            location.childrenCount,
            location.postCode,
            langInfo.country
        )

        val langBean = CityLaunguageBean(
            location.name,
            location.pathName,
            langInfo.countryName
        )

        AppServices.cityApi.saveCity(cityBean, langBean)
        // On the same-locale path lastLanguage equals langInfo.language, so the cache is kept.
        if (lastLanguage != langInfo.language) {
            AppServices.cityApi.clearCache()
        }
    }

    /**
     * Builds the dialog params on the IO dispatcher, opens the city dialog route with them and
     * records the switch time.
     */
    private suspend fun navigateCitySwitch(location: Location) {
        val params = withContext(Dispatchers.IO, ResolveCitySwitchParamsBlock(this, location))

        AppServices.logger.debug("CitySwitchNavigation", null) {
            params
        }

        val url = buildString {
            append("okmain://jump/dialog/site/city")
            append("?params=")
            append(params)
        }
        AppServices.navigator.open(url)

        saveLastSwitchTime(System.currentTimeMillis())
    }

    /**
     * Compares year and day of year in the default time zone. With no stored time the value is 0L,
     * a 1970 date, so fetchRegion runs. checkedToday stays false in that branch, so later calls
     * fetch again until a switch time for today is saved.
     */
    suspend fun refreshIfNewDay() {
        if (checkedToday) return

        val lastSwitchTime = loadLastSwitchTime()
        val currentTime = System.currentTimeMillis()
        val isSameDay = Calendar.getInstance().apply {
            timeInMillis = lastSwitchTime
        }.let {
            val current = Calendar.getInstance().apply {
                timeInMillis = currentTime
            }
            it.get(Calendar.YEAR) == current.get(Calendar.YEAR) &&
                    it.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)
        }

        if (isSameDay) {
            checkedToday = true
        } else {
            fetchRegion()
        }
    }

    /**
     * Copies the site locale's country and country name into the region pair flow.
     */
    private suspend fun loadLocaleInfo() {

        val siteLocale = AppServices.siteDataSource.loadLocale()

        val country = siteLocale.languageInfo.country
        val countryName = siteLocale.languageInfo.countryName

        _regionPairFlow.value = country to countryName
    }

    /**
     * Reads one snapshot of the preferences; a missing key gives 0L.
     */
    private suspend fun loadLastSwitchTime(): Long {

        val store = AppServices.dataPreferences.provideStore(DispatchType.MAIN, null)

        val lastRegionSwitchTime = longPreferencesKey("last_region_switch_time")
        val database = store.getStore()
        val time = database
            .data
            .map { it[lastRegionSwitchTime] ?: 0L }
            .first()

        AppServices.logger.debug("RegionRepository", null) {
            "No langeue info:$time"
        }
        return time
    }

    /**
     * The key name must match the one in loadLastSwitchTime, or the saved time is never read back.
     */
    private suspend fun saveLastSwitchTime(time: Long) {
        val store = AppServices.dataPreferences.provideStore(DispatchType.MAIN, null)

        val lastRegionSwitchTime = longPreferencesKey("last_region_switch_time")
        store.getStore().edit(SaveLongLambda(lastRegionSwitchTime, time))
    }
}
