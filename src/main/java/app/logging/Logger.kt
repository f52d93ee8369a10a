package app.logging

import app.AppServices
import logger.EventLogger

/** The app's logger (AppServices.logger) as the map picker's lambdas call it on the class. */
object Logger {
    /** The logger itself, as ReactHostLoader reads it. */
    val logger: Logger get() = this

    @JvmStatic
    fun log(tag: String, exception: Throwable?, message: () -> Any?) = AppServices.logger.log(tag, exception, message)

    /** A chat connection callback's line (logger.EventLogger), as the hub's kind 7 logs it. */
    @JvmStatic
    fun log(event: String, message: String, channel: logger.Logger, tag: String, exception: Throwable?) =
        EventLogger.log(event, message, channel, tag, exception)
}
