package app.analytics

import app.LazyHolder
import kotlinx.coroutines.launch

/**
 * Forwards every call to the service its factory builds.
 */
class AnalyticsTracker : LazyHolder<ActionLog>(), ActionLog {
    override suspend fun track(event: AnalyticsEvent) = holder.value!!.track(event)

    /** The city calls under the names the dalritia refreshes use (they reach the city API through this field). */
    suspend fun loadLanguages() = app.AppServices.cityApi.loadLanguages()

    suspend fun loadCities() = app.AppServices.cityApi.loadCities()

    /** The same as [track], under the name some callers use. */
    suspend fun send(event: AnalyticsEvent) = track(event)

    /** The same as [track], under the name the settings' password entry uses. */
    suspend fun logEvent(event: AnalyticsEvent) = track(event)

    /** [track] for callers outside a coroutine (app/map2/ShowMapAction): started at once, not awaited. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun report(event: AnalyticsEvent) {
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { track(event) }
    }
}
