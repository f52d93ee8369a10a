/*
 * Sends each log call to every wrapped logger in the order given; with no loggers it does nothing.
 */
package logging

class CompositeLogger(
    private vararg val loggers: Logger,
) : Logger {

    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        loggers.forEach { it.log(level, tag, message, throwable) }
    }
}
