package app.reaction

import app.AppServices
import app.events2.EventRegistry
import app.login.bridge.LoginEvent
import city.CityEventType
import jobs.CityChanged
import jobs.LocaleChanged
import jobs.LoginChanged
import jobs.PagingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import locale.LocaleEvent

/**
 * Turns sign-in/out, locale and current-city changes into reload triggers ([triggerFlow]) for a
 * page; the page removes each subscription's [Subscription.listener] when it is cleared.
 */
class ComponentContainer(private val scope: CoroutineScope) {
    private val triggers = MutableSharedFlow<PagingEvent>(extraBufferCapacity = 1)
    val triggerFlow: Flow<PagingEvent> = triggers

    /** A listener registered under [key] on [events]: each dispatch becomes [trigger] on [triggerFlow]. */
    inner class Subscription(events: EventRegistry, key: Any, trigger: PagingEvent) {
        val listener: suspend (Map<String, Any?>) -> Unit = { triggers.emit(trigger) }

        init {
            events.register(key, listener)
        }
    }

    val loginSubscription = Subscription(AppServices.loginEvents, LoginEvent.LOGIN_STATE_CHANGE, LoginChanged)
    val localeSubscription = Subscription(AppServices.localeEvents, LocaleEvent.LOCALE_CHANGED, LocaleChanged)
    val citySubscription = Subscription(AppServices.cityEvents, CityEventType.CURRENT_CITY_CHANGE, CityChanged)
}
