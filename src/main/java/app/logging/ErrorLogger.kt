package app.logging

import app.log.logError
import logger.Logger

/** The logger's error report ([app.log.logError]) as the chat token fetch calls it. */
object ErrorLogger {
    /** Reports [message] with [throwable] under [tag] through [logger]; [defaults] is the optional-argument mask and is not read. */
    @JvmStatic
    fun logError(logger: Logger, tag: String, message: String, throwable: Throwable?, defaults: Int = 0) =
        logger.logError(tag, message, throwable)
}
