package log

/** The app's logger (logging2.AppLogger) under the name the map location files use: one shared instance. */
object AppLogger {
    @JvmField val instance: logger.Logger = logging2.AppLogger()
}
