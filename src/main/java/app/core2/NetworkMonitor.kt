package app.core2

import android.net.ConnectivityManager
import android.net.Network
import app.flow.FlowRegistry

/**
 * All four callbacks emit under one shared key, so a single subscriber to that key sees every
 * connectivity change.
 */
class NetworkMonitor : ConnectivityManager.NetworkCallback() {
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

}
