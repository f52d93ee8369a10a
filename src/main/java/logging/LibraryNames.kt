package logging

// Stream's logging library (io.getstream.log, its stand-in in stubs/) under the names the app's files use.

typealias TaggedLogger = io.getstream.log.TaggedLogger

/** The logger and validator each TaggedLogger is made with. */
object TaggedLoggerConfig {
    @JvmStatic val primary: io.getstream.log.StreamLogger get() = io.getstream.log.StreamLog.internalLogger
    @JvmStatic val secondary: io.getstream.log.IsLoggableValidator get() = io.getstream.log.StreamLog.validator
}

object Log {
    @JvmStatic fun warn(tag: String, message: String) = android.util.Log.w(tag, message)
}

/** The app's logger (AppServices.logger) under the name SwitchLambda uses. */
object LogManager {
    @JvmStatic val logger: app.logger.Logger get() = app.AppServices.logger
}
