package app.tracking

import app.analytics.ActionLog

/** The action-log helpers the trackers call under this name. */
object StringBuilderHelper {
    /** Sends the action-log event [name] with its [params] (null: none) through [log]. */
    @JvmStatic
    suspend fun trackEvent(name: String, params: Map<String, String?>?, log: ActionLog) = app.analytics.trackEvent(name, params, log)

    /** The same as [trackEvent], under the name some trackers use. */
    @JvmStatic
    suspend fun track(name: String, params: Map<String, String?>?, log: ActionLog) = trackEvent(name, params, log)

    /** The same under the names the home stream's slide report and the profile editor use. */
    @JvmStatic
    suspend fun reportEvent(name: String, params: Map<String, String?>?, log: ActionLog) = trackEvent(name, params, log)

    @JvmStatic
    suspend fun logEvent(name: String, params: Map<String, String?>?, log: ActionLog) = trackEvent(name, params, log)

    /** One event parameter, [key] = [value]. */
    @JvmStatic
    fun paramOf(key: String, value: String?): Map<String, String?> = mapOf(key to value)
}
