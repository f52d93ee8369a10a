package logchannel

import app.AppServices
import logger.Logger

/** Where the chat connection callbacks log: [main] is the app's logger slot. */
object LogChannel {
    val main: Logger get() = AppServices.logger
}
