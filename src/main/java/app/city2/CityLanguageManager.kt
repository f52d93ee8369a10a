package app.city2

import app.AppServices
import city.CityApi
import city.CityEventType
import city.CityLanguageResult
import city.CityLoadingState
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
     * before they are read.
     */
    private val localeDeferred by lazy {
        scope.async {
            city = repository.queryCurrentCityBeanI()
            val c = AppServices.featureToggles.currentLocale().country.also { country = it }
            val l = AppServices.featureToggles.currentLocale().language.also { language = it }
            state = repository.queryCurrentCityItem(c, l)
        }
    }

    private val repository = MultiTypeFactory(9)

    private var language: String? = null

    private var country: String? = null

    private var job: Job? = null

    private var state: CityLanguageResult? = null

    private var city: CityBean? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    private val tag = CityLanguageManager::class.java.simpleName

    override suspend fun loadCities(): CityLanguageResult? {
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
        state = CityLoadingState
        dispatch(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)

        job = scope.launch {
            // Reloads with the locale captured at first load, not the current one.
            state = repository.queryCurrentCityItem(country, language)
            dispatch(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)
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
            dispatch(CityEventType.CURRENT_CITY_CHANGE, null)
        }
        // Falls back to the current locale only when the first load left these null.
        val c = country ?: AppServices.featureToggles.currentLocale().country
        val l = language ?: AppServices.featureToggles.currentLocale().language
        CityLaunguageBeanState.Success(list).also {
            state = it
            repository.saveCityBean(c, l, city.localId, it)
            dispatch(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)
        }
    }

}
