package logconfig

import app.AppServices
import logger.Logger

/** The loggers by subject. */
object Loggers {
    /** The chat's: the app's logger. */
    val im: Logger get() = AppServices.logger
}
