package app.im

import app.AppServices
import app.connection.DelegatingConnection
import app.logger.Logger

/** The IM client's shared parts under the names the chat code reads: its logger is the app's, its events and state the connection's. */
object ImClient {
    val logger: Logger get() = AppServices.logger
    val instance get() = this
    val eventCenter: DelegatingConnection get() = AppServices.connection
    fun connectionState() = AppServices.connection.connectionStatus()
}
