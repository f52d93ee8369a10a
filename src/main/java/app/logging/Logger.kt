package app.logging

import app.AppServices

/** The app's logger (AppServices.logger) as the map picker's lambdas call it on the class. */
object Logger {
    /** The logger itself, as ReactHostLoader reads it. */
    val logger: Logger get() = this

    @JvmStatic
    fun log(tag: String, exception: Throwable?, message: () -> Any?) = AppServices.logger.log(tag, exception, message)
}
