package app.chat.startup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.R
import app.city.CityRepository
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.CategoriesFailed

/**
 * The `core/city` sheet's view model (DefinitionFactory kind 0 builds it as AnalyticsTracker with
 * the CityRepository): [countryFlow] starts with the history and the country's top-level regions;
 * a region with children loads them as the next page, a leaf is saved as the current city through
 * the city service and handed back to the opener.
 */
class CitySelectViewModel(think: CityRepository) : ViewModel() {
    val cityRepository: CityRepository = think

    val tag: String = CitySelectViewModel::class.java.simpleName

    val countryFlow = MutableStateFlow(PageListSelectorState())

    /** 0 while the location permission is granted (the city at the device is asked for), else 1. */
    var loadMode = 1

    init {
        viewModelScope.launch {
            val history = loadCountrySuspend(this@CitySelectViewModel) as List<*>
            countryFlow.update { it.copy(historyCities = history.filterIsInstance<CityApiBean>()) }
            loadChildrenSuspend(this@CitySelectViewModel, null)
        }
    }

    /** Loads the children of [city] as the next page. */
    suspend fun loadChildren(city: CityApiBean) = loadChildrenSuspend(this, city)

    /** Saves [city] as the current city and closes the sheet with it. */
    fun selectCity(city: CityApiBean) {
        viewModelScope.launch {
            cityRepository.saveHistoryCity(city)
            AppServices.cityApi.saveCity(
                CityBean(city.localId, city.latitude, city.longitude, city.childrenCount, city.postCode, city.country ?: ""),
                CityLaunguageBean(city.name ?: "", city.pathName, city.countryName ?: "")
            )
            // Handed back to the opener through the first commit's ChatSyncTask (ReactUtils.send: the router's submit).
            ChatSyncTask().sync(
                hashMapOf(
                    "localId" to (city.localId ?: ""), "localName" to (city.name ?: ""),
                    "countryCode" to (city.country ?: ""), "countryName" to (city.countryName ?: ""), "status" to "1"
                )
            )
        }
    }

    /**
     * The search field's text: a non-empty [keyword] lists the loaded cities (the history and the
     * pages opened so far) whose name holds it, each once.
     */
    fun search(keyword: String) = countryFlow.update { state ->
        val loaded = state.historyCities + state.cityScreenStates.flatMap { it.cityList.orEmpty() }
        state.copy(keyword = keyword, searchCities = loaded.filter { it.name.orEmpty().contains(keyword, ignoreCase = true) }.distinctBy { it.localId })
    }

    /** Shows the pages from [index] on again, dropping the deeper ones and their parents. */
    fun backTo(index: Int) = countryFlow.update {
        it.copy(cityScreenStates = it.cityScreenStates.take(index + 1), parents = it.parents.take(index))
    }

    /**
     * Fills the location row: with the permission, the city at the device's location; without
     * it, the invitation to allow it.
     */
    fun startLocation(context: Context) {
        loadMode = if (AppServices.locationPermission.hasPermission(context)) 0 else 1
        viewModelScope.launch { geolocationSuspend(this, this@CitySelectViewModel, context) }
    }

    /**
     * The location row was tapped: its city is chosen; without the permission it is asked for
     * (core/location_permission) and, once granted, the row is filled again.
     */
    fun onLocationClick(context: Context) {
        countryFlow.value.locationCity?.let { return selectCity(it) }
        if (loadMode == 0) return startLocation(context)
        viewModelScope.launch {
            AppServices.router.open("core/location_permission") { back ->
                if ((back as? Map<*, *>)?.get("status") == "1") startLocation(context)
            }
        }
    }

    /** The city at the device's location could not be found. */
    fun onGeolocationFailed(context: Context) = countryFlow.update {
        it.copy(locationText = context.getString(R.string.city_location_failed), showLocationFailUi = true)
    }

    /** A failed load: the state shows [message] instead of the list. */
    fun onLoadError(message: String, throwable: Throwable?) {
        AppServices.logger.log(tag, message, throwable, null)
        countryFlow.update { it.copy(loadState = CategoriesFailed(message)) }
    }

    /** Logs [event] of [page] with [params] to the action log. */
    fun track(page: String = "location", event: String, params: Map<String, String>? = null) {
        viewModelScope.launch { trackEventSuspend(page, event, HashMap(params.orEmpty())) }
    }

    /** [track] under the name LocationShowAction and the search field's input use. */
    fun trackEvent(page: String = "location", event: String, params: Map<String, String>? = null) = track(page, event, params)

    /** Logs [event] of the location row with the name of the city it shows. */
    fun trackLocation(event: String, cityName: String) = track("location", event, mapOf("city" to cityName))

    /** [startLocation] as the sheet's show action calls it, with the row's text at that time (logged only). */
    fun startLocation(context: Context, locationName: String) {
        AppServices.logger.debug(tag, null) { "startLocation, shown: $locationName" }
        startLocation(context)
    }

    /** Loads the level shown again, after a failed load (the retry). */
    fun refresh() { viewModelScope.launch { loadChildrenSuspend(this@CitySelectViewModel, countryFlow.value.parents.lastOrNull()) } }

    // Under the first commit's names (app/dispatch5/LambdaDispatcher kinds 10-12, 15).
    val uiState get() = countryFlow

    /** The location row's text. */
    val inputContent: String get() = countryFlow.value.locationText.orEmpty()

    fun locate(context: Context, locationName: String) = startLocation(context, locationName)

    fun reportError(message: String, throwable: Throwable?) = onLoadError(message, throwable)

    /** A location permission answer has been acted on (kind 10); nothing further waits for it. */
    fun onResultHandled() = Unit

    companion object {
        /** [track] as lowered callers call it ([page] null: "location"; [mask] the defaults' mask). */
        @JvmStatic
        fun trackEvent(viewModel: CitySelectViewModel, page: String?, event: String, params: Map<String, String>?, mask: Int) =
            viewModel.track(page ?: "location", event, params)
    }
}

/** The name DefinitionFactory kind 0 and this package's lambdas use for the view model. */
typealias AnalyticsTracker = CitySelectViewModel
