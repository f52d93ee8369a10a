package app.connection
// Library API (okhttp internals) under the names the app's files use.

typealias PooledConnection = okhttp3.internal.connection.RealConnection
typealias PooledConnections = okhttp3.internal.connection.RealConnectionPool
