/*
 * Loads the supported sites, finds the device's country through a geolocation request and picks a
 * site for the UI to offer. The site list is published in sitesFlow, loading progress in
 * loadingStateRef, the chosen site in siteFlow and the outcome of the selection in uiFlow. refresh
 * resets loading, may fetch remote sites, then loads the cached list and retries selection.
 * locateCountry stores the detected country in the shared country field, so selection works
 * whichever of the two finishes first. Selection only proceeds while uiFlow still holds
 * InitialUiState, and refreshAfterDelay falls back to NoSiteState if nothing decided it within two
 * seconds.
 */
package app.site

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.b_2
import android.text.TextUtils
import com.ok.intl.feature.city.site.data.LocationResponse
import com.ok.intl.feature.city.site.data.Site
import app.result.LocationPriority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import ui.state.IdleState
import ui.state.LoadedState
import ui.state.LoadingState as Loading
import ui.state.UiState as LoadingState
import app.api.ApiJson
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.SuccessResult
import app.AppServices
import com.dortefen.service.api.locale.CountryInfo
import util.ListCopier

/**
 * 负责管理站点的数据和状态。
 */
class SiteRepository(private val application: Application) {

    // --- StateFlow for Site List ---
    private val _sitesState = MutableStateFlow<List<Site>>(emptyList())
    val sitesFlow: StateFlow<List<Site>> = _sitesState.asStateFlow()

    /**
     * Cached result of getSupportCountries2; while null the data source is queried again, but any
     * non-null result, even an empty one, is kept and never requested again.
     */
    private var sites: List<CountryInfo>? = null
    /**
     * Last country reported by a successful locateCountry, passed to selectSiteByCountry again
     * once sites are loaded.
     */
    private var country: String? = null

    // --- StateFlow for Loading state ---
    private val _loadingState = MutableStateFlow<LoadingState>(Loading(false))
    /**
     * Starts as Loading(false) and moves between Loading, IdleState and LoadedState through
     * resetLoading, fetchSites, ensureSitesLoaded and loadAndSelectCountry.
     */
    val loadingStateRef: StateFlow<LoadingState> = _loadingState

    // --- StateFlow for Selected Site ---
    private val _siteState = MutableStateFlow(Site())
    val siteFlow: StateFlow<Site> = _siteState.asStateFlow()

    // --- StateFlow for UI State ---
    private val _uiState = MutableStateFlow<LocaleBase>(InitialUiState)
    /**
     * Starts at InitialUiState and is written only through setUiState.
     */
    val uiFlow: StateFlow<LocaleBase> = _uiState.asStateFlow()

    private val timeoutMillis = 2000L

    /**
     * Suspends for 2000 ms, then moves to NoSiteState only if no selection or failure has replaced
     * InitialUiState in the meantime.
     */
    suspend fun refreshAfterDelay() {
        delay(timeoutMillis)
        AppServices.logger.debug("SiteRepository", null) {
            "refreshAfterDelay: ${_uiState.value}"
        }
        if (_uiState.value == InitialUiState) {
            setUiState(NoSiteState)
        }
    }

    /**
     * Does nothing if no sites are loaded, the country is blank or a decision was already made.
     * One match gives SingleSiteState, and several matches prefer the site in the device language.
     * For example, a country with sites in "en" and "fr" yields the "fr" site on a "fr" device,
     * but yields LocaleListException with both sites on a "de" device.
     */
    fun selectSiteByCountry(countryCode: String?) {
        val currentSites = _sitesState.value
        if (currentSites.isEmpty() || countryCode.isNullOrBlank()) return

        // 仅在初始状态下执行选择
        if (_uiState.value != InitialUiState) return

        // Sites whose country code is null or blank never match.
        val matchingSites = currentSites.filter { it.countryInfo?.code?.let { code -> !code.isBlank() && it.countryInfo?.code == countryCode } == true }
        if (matchingSites.isEmpty()) return

        when {
            matchingSites.size == 1 -> {
                setUiState(SingleSiteState(matchingSites[0]))
            }

            else -> {
                val deviceLang = deviceLanguage()
                val siteMatchingLanguage = matchingSites.find {
                    it.language?.language == deviceLang
                }
                if (siteMatchingLanguage != null) {
                    setUiState(SingleSiteState(siteMatchingLanguage))
                } else {
                    // Wraps the matches in a separate ArrayList.
                    setUiState(LocaleListException(ArrayList(matchingSites)))
                }
            }
        }
    }

    // 读取缓存的系统 Locale，未缓存时从系统配置中获取并缓存
    private fun deviceLanguage(): String {
        // A locale already stored in b_2.Y is reused. Otherwise the first system locale (from the
        // locale list on API 24 and above, the single locale before that) is stored there, so
        // later calls skip the Resources lookup. Only the language code is returned.
        var locale = b_2.Y
        if (locale == null) {
            locale = if (Build.VERSION.SDK_INT >= 24) {
                Resources.getSystem().configuration.locales.get(0)
            } else {
                Resources.getSystem().configuration.locale
            }
            b_2.Y = locale
            checkNotNull(locale)
        }
        return locale.language
    }

    suspend fun locateCountry() {
        var latitude: String? = null
        var longitude: String? = null
        // Coordinates are added only when permission is granted and the fix carries them.
        // Otherwise the request goes out without latitude and longitude.
        if (AppServices.locationService.hasPermission(application)) {
            val result = AppServices.locationService.requestLocation(LocationPriority.FIRST_FIX)
            val locationInfo = result.info
            latitude = locationInfo?.latitude?.toString()
            longitude = locationInfo?.longitude?.toString()
        }
        val uriBuilder =
            Uri.parse("https://www.site.example/smartProbe/api/local/geolocation").buildUpon()
        if (!TextUtils.isEmpty(latitude)) {
            uriBuilder.appendQueryParameter("latitude", latitude)
        }
        if (!TextUtils.isEmpty(longitude)) {
            uriBuilder.appendQueryParameter("longitude", longitude)
        }
        val header = HashMap<String, String>()
        header["country"] = ""
        header["language"] = deviceLanguage()
        val response = AppServices.apiClientProvider.getConfig().send(
            ApiRequest(
                url = uriBuilder.build().toString(), header = header
            )
        )
        val statusCode = response.httpStatusCode
        val apiResult: ApiResult<*>
        // Only a 2xx status with a non-empty body is parsed. A 404 with an empty body, for
        // example, becomes an ErrorResult whose message is {"responseCode":404}.
        apiResult = if (statusCode != null && statusCode in 200 until 300) {
            if (TextUtils.isEmpty(response.data)) {
                ErrorResult(
                    "data is null",
                    response.httpStatusCode,
                    IllegalArgumentException("data is null")
                )
            } else {
                AppServices.logger.debug("WBResponse", null) { "${response.data}" }
                try {
                    // Decoding runs on the IO dispatcher. Only SerializationException and
                    // IllegalArgumentException are turned into ErrorResult, and other exceptions
                    // propagate out of locateCountry.
                    SuccessResult(withContext(Dispatchers.IO) {
                        ApiJson.json.decodeFromString(LocationResponse.serializer(), response.data!!)
                    })
                } catch (e: SerializationException) {
                    ErrorResult("JSON parsing failed", response.httpStatusCode, e)
                } catch (e: IllegalArgumentException) {
                    ErrorResult("Invalid JSON format", response.httpStatusCode, e)
                }
            }
        } else {
            ErrorResult(
                if (!response.data.isNullOrBlank()) {
                    response.data!!
                } else {
                    "{\"responseCode\":${response.httpStatusCode}}"
                },
                response.httpStatusCode,
                response.throwable
            )
        }
        handleLocation(apiResult)
    }

    /**
     * A success whose responseCode is not 200, or which has no first entry, gives NoSiteState. A
     * first entry with a null country leaves uiFlow unchanged, so only refreshAfterDelay ends the
     * wait.
     */
    private fun handleLocation(result: ApiResult<*>) {
        if (result is SuccessResult<*>) {
            // The cast relies on locateCountry wrapping only LocationResponse in SuccessResult.
            val data = result.value as LocationResponse
            val location = data.data?.firstOrNull()
            if (data.responseCode != 200 || location == null) {
                setUiState(NoSiteState)
                return
            }
            location.country?.let {
                country = it
                selectSiteByCountry(it)
            }
        } else if (result is ErrorResult) {
            setUiState(NoSiteState)
            AppServices.logger.debug("SiteRepository", result.throwable) {
                "locateCountry: failed"
            }
        }
    }

    /**
     * 启动数据加载流程
     */
    suspend fun refresh(isFetch: Boolean) {
        // Order matters: loading is reset first, then the optional remote fetch runs, then the
        // cached load and selection.
        resetLoading()

        if (isFetch) fetchSites()

        loadAndSelectCountry()
    }

    /**
     * A non-empty remote result replaces the list and sets IdleState only while loading has not
     * reached LoadedState. Within refresh, the later loadAndSelectCountry replaces the list again
     * whenever the cached list is non-empty.
     */
    suspend fun fetchSites() {
        val result = AppServices.siteDataSource.refreshCountries().orEmpty()
        AppServices.logger.debug("SiteRepository", null) {
            "refresh: fetchSites=$result"
        }

        // 如果加载状态不为 LoadedState 并且远程数据不为空，则覆盖
        if (_loadingState.value != LoadedState && result.isNotEmpty()) {
            _sitesState.value = ListCopier.copy(result)
            _loadingState.value = IdleState
        }
    }

    /**
     * Same cached load as loadAndSelectCountry, but it does not attempt a country selection.
     */
    suspend fun ensureSitesLoaded() {
        if (sites == null) {
            sites = AppServices.siteDataSource.getSupportCountries2()
        }
        if (sites.orEmpty().isNotEmpty()) {
            AppServices.logger.debug("SiteRepository", null) {
                "refresh: ensureSitesLoaded=${sites!!.size}"
            }
            _sitesState.value = ListCopier.copy(sites!!)
            _loadingState.value = LoadedState
        }
    }

    /**
     * 更新当前选中的站点，需要时按站点的语言和国家切换 Locale。
     */
    suspend fun selectSite(site: Site, shouldExit: Boolean) {
        // siteFlow is always updated. The locale is switched only when shouldExit is true and both
        // language and country code are non-blank.
        _siteState.value = site
        if (!shouldExit) return
        val language = site.language?.language
        val code = site.countryInfo?.code
        if (language.isNullOrBlank() || code.isNullOrBlank()) {
            return
        }
        val locale = AppServices.siteDataSource.updateLocale(language, code)
        AppServices.logger.debug("WBLocaleManager", null) { locale.toString() }
    }

    // 统一管理 UI 状态的更新
    fun setUiState(newState: LocaleBase) {
        // 只有当状态类型发生变化时才更新
        if (uiFlow.value::class != newState::class) {
            // Only a change of state class is written. SingleSiteState(A) followed by
            // SingleSiteState(B) keeps A, while InitialUiState followed by NoSiteState is
            // replaced.
            _uiState.value = newState
        }
    }

    fun resetLoading() {
        // 除已加载和空闲状态外，重置为加载中
        val currentLoading = _loadingState.value
        // LoadedState and IdleState are kept, so a repeated refresh does not put already-shown
        // data back into Loading.
        if (currentLoading != LoadedState &&
            currentLoading != IdleState
        ) {
            _loadingState.value = Loading(false)
        }
    }

    /**
     * 从本地缓存加载站点，并根据已保存的国家筛选站点。
     */
    suspend fun loadAndSelectCountry() {
        // Selection runs only when the list is non-empty, and it uses the country stored by
        // locateCountry. A null country makes selectSiteByCountry return without change.
        if (sites == null) {
            sites = AppServices.siteDataSource.getSupportCountries2()
        }
        if (sites.orEmpty().isNotEmpty()) {
            AppServices.logger.debug("SiteRepository", null) {
                "refresh: loadAndSelectCountry=${sites!!.size}"
            }
            _sitesState.value = ListCopier.copy(sites!!)
            _loadingState.value = LoadedState
            // 加载成功后，立即尝试根据已保存的国家筛选站点
            selectSiteByCountry(country)
        }
    }
}
