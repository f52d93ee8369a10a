package app.connection
// Library API (okhttp internals) under the names the app's files use.

typealias PooledConnection = okhttp3.internal.connection.RealConnection
typealias PooledConnections = okhttp3.internal.connection.RealConnectionPool

/** ConnectionPool()'s pool: up to 5 idle connections, each kept 5 [timeUnit]s. */
fun PooledConnections(taskRunner: okhttp3.internal.concurrent.TaskRunner, timeUnit: java.util.concurrent.TimeUnit) =
    okhttp3.internal.connection.RealConnectionPool(taskRunner, 5, 5L, timeUnit)
