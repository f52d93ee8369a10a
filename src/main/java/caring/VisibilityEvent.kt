package caring

/** Whether the caring entrance shows (ComposeSwitchLambda kind 8). */
sealed class VisibilityEvent

object HiddenEvent : VisibilityEvent()

class ShownEvent(val contentId: String?, val items: List<*>?) : VisibilityEvent()
