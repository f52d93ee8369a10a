package app.connection

/** Events the IM connection dispatches. */
enum class ImEvent {
    ON_CONNECT_STATE_CHANGED,
}
