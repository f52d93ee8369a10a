package app.loading

// What app/image2/ResultHandler hears, written from it and ResultSuspendTask (their only readers).

/** A page event: ResultHandler kind 0 reloads on [ShowEvent] and [HideEvent] and calls back on [LoadEventKey]. */
sealed class LifecycleEvent

object ShowEvent : LifecycleEvent()

object HideEvent : LifecycleEvent()

object LoadEventKey : LifecycleEvent()

/** A finished request: done ([isFinished]) calls back; otherwise no [items] or [forceReload] reloads. */
class LoadResult(val isFinished: Boolean, val items: List<*>, val forceReload: Boolean)
