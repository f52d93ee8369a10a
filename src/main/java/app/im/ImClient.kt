package app.im

import app.AppServices
import app.logger.Logger

/** The IM client's shared parts under the name the chat callbacks read: its logger is the app's. */
object ImClient {
    val logger: Logger get() = AppServices.logger
}
