package app.util

import app.analytics.ActionLog
import logger.Logger

/** The chat code's step logs: "[step]message" under a tag, as the chat connection's own lines write them; the home trackers' events. */
object StringBuilderHelper {
    /** A data class's toString ending (app/collection/LanguageItem): [value] and [suffix] appended to [sb], the whole text. */
    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: String?, suffix: String): String = sb.append(value).append(suffix).toString()

    /** The back navigation login/NavigateBackAction calls, written from its call: the controller pops its page. */
    @JvmStatic
    fun navigateBack(navController: androidx.navigation.NavController) = navController.popBackStack()

    /** Logs [message] of the step [method] under [tag] through [logger], with [throwable] if any. */
    @JvmStatic
    fun logInfo(method: String, message: String, logger: Logger, tag: String, throwable: Throwable?) =
        logger.log(tag, "[$method]$message", throwable, null)

    /** Sends the action-log event [name] with its [params] (null: none) through [log]. */
    @JvmStatic
    suspend fun logEvent(name: String, params: Map<String, String?>?, log: ActionLog) = app.analytics.trackEvent(name, params, log)

    /** The same as [logEvent], under the name the profile editor's actions use. */
    @JvmStatic
    suspend fun trackEvent(name: String, params: Map<String, String?>?, log: ActionLog) = logEvent(name, params, log)

    /** The same as [logEvent], under the names some trackers, the home stream's slide report and the profile editor use. */
    @JvmStatic
    suspend fun track(name: String, params: Map<String, String?>?, log: ActionLog) = logEvent(name, params, log)

    @JvmStatic
    suspend fun reportEvent(name: String, params: Map<String, String?>?, log: ActionLog) = logEvent(name, params, log)

    /** One event parameter, [key] = [value]. */
    @JvmStatic
    fun paramOf(key: String, value: String?): Map<String, String?> = mapOf(key to value)

    /** One event parameter, [key] = [value]. */
    @JvmStatic
    fun paramsOf(key: String, value: String): Map<String, String?> = mapOf(key to value)

    /** The one-parameter map of an action-log event. */
    @JvmStatic
    fun buildParamMap(key: String, value: String?): Map<String, String?> = mapOf(key to value)

    /** [logInfo] under the name the failed-message cache calls. */
    @JvmStatic
    fun log(method: String, message: String, logger: Logger, tag: String, throwable: Throwable?) =
        logInfo(method, message, logger, tag, throwable)

    /** [logInfo] under the name the chat call bridges call. */
    @JvmStatic
    fun logMessage(method: String, message: String, logger: Logger, tag: String, throwable: Throwable?) =
        logInfo(method, message, logger, tag, throwable)
}

/** The one-parameter map of an action-log event, under the name the settings' trackers use. */
fun param(key: String, value: String?): Map<String, String?> = mapOf(key to value)
