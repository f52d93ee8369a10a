package tracelog

import app.util.StringBuilderHelper
import logger.Logger

/** Logs [message] of the step [method] ([StringBuilderHelper.logInfo]). */
fun logInfo(method: String, message: String, logger: Logger, tag: String, throwable: Throwable?) =
    StringBuilderHelper.logInfo(method, message, logger, tag, throwable)
