package events

/** Hands each lifecycle event of the owner to [onEvent] (kind 5: ok/feature/lambda/SwitchLambda kind 17). */
class EventObserver(val onEvent: (Any?) -> Any?, val kind: Int) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        onEvent(event)
    }
}

/** The app's change notices (app/map2/LocationCallbackBundle kind 9 sends one for a feed); defined nowhere else, nothing collects them yet. */
object AppEvents {
    val changes = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    suspend fun notifyChanged() = changes.emit(Unit)
}
