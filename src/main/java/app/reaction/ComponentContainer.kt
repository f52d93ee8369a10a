package app.reaction

import app.AppServices
import city.CityEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Turns the current city's changes into reload triggers ([triggerFlow]) for a page; [close] stops
 * listening.
 */
class ComponentContainer(private val scope: CoroutineScope) {
    private val triggers = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val triggerFlow: Flow<Unit> = triggers

    private val cityListener: suspend (Map<String, Any?>) -> Unit = { triggers.emit(Unit) }

    init {
        AppServices.cityApi.register(CityEventType.CURRENT_CITY_CHANGE, cityListener)
    }

    fun close() = AppServices.cityApi.unregister(CityEventType.CURRENT_CITY_CHANGE, cityListener)
}
