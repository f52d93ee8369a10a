package app.city2

import app.AppServices
import city.CityApi
import city.CityEventType
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import com.dortefen.service.api.city.CityLaunguageBeanState
import app.events2.EventEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.media.MultiTypeFactory

class CityLanguageManager : EventEmitter(), CityApi {
    /**
     * Lazy, so this first runs on first access, after `scope` and `repository` below are
     * initialised. Every public method awaits it so city, state, country and language are loaded
     * before they are read: DalriTiaLoader loads them from the store and follows locale changes;
     * names not cached yet are fetched.
     */
    private val localeDeferred by lazy {
        scope.async {
            DalriTiaLoader(this@CityLanguageManager).invoke(this)
            if (state == null) state = repository.queryCurrentCityItem(country, language)
        }
    }

    private val repository = MultiTypeFactory(9)

    /** The city store (MultiTypeFactory kind 9) under the name DalriTiaLoader, CityLanguageSwitch and LocaleInfoUpdate use. */
    internal val cityStore get() = repository

    internal var language: String? = null

    internal var country: String? = null

    private var job: Job? = null

    private var state: CityLaunguageBeanState? = null

    internal var city: CityBean? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    internal val tag = CityLanguageManager::class.java.simpleName

    internal fun setLaunguageOrCityLiveData(state: CityLaunguageBeanState?) {
        this.state = state
    }

    internal fun notifyEvent(type: CityEventType, data: Map<String, Any?>?) = dispatch(type, data ?: emptyMap())

    /** Fetches the names of the current city in the new language (CityLanguageSwitch). */
    internal fun refreshCityLaunguage() {
        job?.cancel()
        job = scope.launch(block = CityLanguageSwitch(this))
    }

    override suspend fun loadCities(): CityLaunguageBeanState? {
        localeDeferred.await()

        return state
    }


    override suspend fun loadLanguages(): CityBean? {
        localeDeferred.await()
        return city
    }

    /**
     * 清空城市缓存
     *
     */
    override suspend fun clearCache() {
        localeDeferred.await()

        // Cancel any earlier reload so an older query cannot overwrite `state` after this one.
        job?.cancel()

        // Listeners first see the loading state, then get a second event when the reload finishes.
        state = CityLaunguageBeanState.Loading
        dispatch(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, emptyMap())

        job = scope.launch {
            // Reloads with the locale captured at first load, not the current one.
            state = repository.queryCurrentCityItem(country, language)
            dispatch(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, emptyMap())
        }

    }

    /**
     * 保存用户选择的城市
     * 1. 更新仓库中的城市
     * 2. 更新内存数据
     * 3. 分发城市变化事件
     *
     */
    override suspend fun saveCity(city: CityBean, list: CityLaunguageBean) {
        localeDeferred.await()
        repository.updateCityBean(city).also {
            this.city = city
            dispatch(CityEventType.CURRENT_CITY_CHANGE, emptyMap())
        }
        // Falls back to the current locale only when the first load left these null.
        val c = country ?: AppServices.featureToggles.loadLocale().country
        val l = language ?: AppServices.featureToggles.loadLocale().language
        CityLaunguageBeanState.Success(list).also {
            state = it
            repository.saveCityBean(c, l, city.localId, it)
            dispatch(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, emptyMap())
        }
    }

}
