package app.connection

/** The IM connection's state. ConnectStatusHandler maps these by ordinal, so the order matters. */
enum class ConnectionSnapshot {
    CONNECTING,
    DISCONNECTED,
    CONNECTED,
}
