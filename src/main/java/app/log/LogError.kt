package app.log

import logger.Logger

/** Reports [message] with [exception] under [tag]. */
fun Logger.logError(tag: String, message: String, exception: Throwable?) = log(tag, message, exception, null)
