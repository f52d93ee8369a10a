package app.network

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class NetworkMonitor : LazyHolder<ConnectivityState>(), ConnectivityState {
    override fun isConnected(): Boolean? = holder.value!!.isConnected()
}
