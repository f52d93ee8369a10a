package app.network

/**
 * The device's connectivity as last reported by the system.
 */
interface ConnectivityState {
    /** True while a network is available, false once it is lost or unavailable, null before any report. */
    fun isConnected(): Boolean?
}
