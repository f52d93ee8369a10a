package events

/** Hands each lifecycle event of the owner to [onEvent] (kind 5: ok/feature/lambda/SwitchLambda kind 17). */
class EventObserver(val onEvent: (Any?) -> Any?, val kind: Int) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        onEvent(event)
    }
}
