package app.events

/** A list's events (app/map2/MapEventCollector kinds 5, 10, 14). */
sealed interface AppEvent

/** Load the list again. */
object RefreshEvent : AppEvent

/** Drop the loaded items. */
object ResetEvent : AppEvent

/** Item [id] changed. */
data class UpdateEvent(val id: String) : AppEvent
