package analytics.logging

/** The analytics client's logger under the name the plugins use. */
typealias AppLogger = app.logging.AppLogger
