package app.core2

import android.net.ConnectivityManager
import android.net.Network
import app.flow.FlowRegistry
import app.network.ConnectivityState

/**
 * All four callbacks emit under one shared key, so a single subscriber to that key sees every
 * connectivity change. [isConnected] reads the last event emitted there, whichever instance emitted
 * it.
 */
class NetworkMonitor : ConnectivityManager.NetworkCallback(), ConnectivityState {
	override fun onAvailable(network: Network) {
		super.onAvailable(network)
		FlowRegistry.emit(ConnectedState, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

	override fun onLosing(network: Network, maxMsToLive: Int) {
		super.onLosing(network, maxMsToLive)
		// maxMsToLive is how many milliseconds remain before this network is expected to be lost.
		FlowRegistry.emit(Losing(maxMsToLive), "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

	override fun onLost(network: Network) {
		super.onLost(network)
		FlowRegistry.emit(NetworkLostEvent, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

	override fun onUnavailable() {
		super.onUnavailable()
		FlowRegistry.emit(NetworkUnavailableEvent, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

	// A losing network still carries traffic until it is lost.
	override fun isConnected(): Boolean? =
		when (FlowRegistry.getFlow(null, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY").value) {
			null -> null
			ConnectedState, is Losing -> true
			else -> false
		}
}
