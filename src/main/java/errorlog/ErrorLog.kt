package errorlog

import app.logging.ErrorLogger
import logger.Logger

/** Reports [message] with [throwable] under [tag] through [logger] ([ErrorLogger.logError]). */
fun logError(logger: Logger, tag: String, message: String, throwable: Throwable?) =
    ErrorLogger.logError(logger, tag, message, throwable, 0)
