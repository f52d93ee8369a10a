package app.connection

/** The IM connection's state. */
enum class ConnectionSnapshot {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
}
