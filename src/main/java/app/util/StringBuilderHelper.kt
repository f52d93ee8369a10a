package app.util

import logger.Logger

/** The chat code's step logs: "[step]message" under a tag, as the chat connection's own lines write them. */
object StringBuilderHelper {
    /** Logs [message] of the step [method] under [tag] through [logger], with [throwable] if any. */
    @JvmStatic
    fun logInfo(method: String, message: String, logger: Logger, tag: String, throwable: Throwable?) =
        logger.log(tag, "[$method]$message", throwable, null)

    /** [logInfo] under the name the failed-message cache calls. */
    @JvmStatic
    fun log(method: String, message: String, logger: Logger, tag: String, throwable: Throwable?) =
        logInfo(method, message, logger, tag, throwable)
}
