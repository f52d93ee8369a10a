package app.log

import app.AppServices

/** The app's logger (AppServices.logger), as the React Native stats extensions reach it. */
object Logger {
    val shared: logger.Logger get() = AppServices.logger
}
