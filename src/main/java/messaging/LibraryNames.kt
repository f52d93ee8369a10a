package messaging

// Play services' messenger IPC client (cloudmessaging MessengerIpcClient, internal) under the names the app's files use.

/** The client a connection serves: its executor sends the queued requests. */
class IpcClient(@JvmField val executor: java.util.concurrent.ScheduledExecutorService)

/**
 * A connection to the messenger service: [state] 2 once bound, [messenger] the bound service,
 * [pending] the requests sent and not yet answered, by id.
 */
abstract class Connection(@JvmField val client: IpcClient) {
    @JvmField var state: Int = 0
    @JvmField var messenger: app.shared.ServiceHolder? = null
    @JvmField val pending = android.util.SparseArray<Request>()

    abstract fun fail(code: Int, message: String?)
    abstract fun checkIdle()
    abstract fun sendQueued()
}

/** Kind 0 sends the connection's queued requests. */
class ConnectionTask(private val connection: Connection, private val kind: Int) : Runnable {
    override fun run() = connection.sendQueued()
}

/** A request sent over a connection; fail ends it with the error. */
abstract class Request(@JvmField val id: Int) {
    abstract fun fail(error: rpc.RemoteCallException)
}
