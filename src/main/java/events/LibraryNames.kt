package events

/** Kind 5: every lifecycle event of the observed owner goes to [onEvent] (SwitchLambda kind 17). */
@Suppress("UNUSED_PARAMETER")
class EventObserver(val onEvent: (Any?) -> Any?, kind: Int) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        onEvent(event)
    }
}
