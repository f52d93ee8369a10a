package logging

/** The analytics client's logger under the name the reporting strategies use. */
typealias AppLogger = app.logging.AppLogger
