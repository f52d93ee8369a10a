package analytics

import app.analytics.ActionLog

/** The action-log helpers, under the name the account page's trackers use. */
object AccountEventLogger {
    /** Sends the action-log event [name] with its [params] (null: none) through [log]. */
    @JvmStatic
    suspend fun logEvent(name: String, params: Map<String, String?>?, log: ActionLog) = app.analytics.trackEvent(name, params, log)

    /** The one-parameter map of an event. */
    @JvmStatic
    fun eventParams(key: String, value: String?): Map<String, String?> = mapOf(key to value)
}
