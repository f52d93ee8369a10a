package app.core2

import android.net.ConnectivityManager
import android.net.Network
import app.flow.FlowRegistry

/**
 * All four callbacks post under one shared key, so a single subscriber to that key sees every
 * connectivity change.
 */
class NetworkMonitor : ConnectivityManager.NetworkCallback() {
	override fun onAvailable(network: Network) {
		super.onAvailable(network)
		FlowRegistry.post(ConnectedState, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

	override fun onLosing(network: Network, maxMsToLive: Int) {
		super.onLosing(network, maxMsToLive)
		// maxMsToLive is how many milliseconds remain before this network is expected to be lost.
		FlowRegistry.post(MaxLifetime(maxMsToLive), "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

	override fun onLost(network: Network) {
		super.onLost(network)
		FlowRegistry.post(NetworkLostEvent, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

	override fun onUnavailable() {
		super.onUnavailable()
		FlowRegistry.post(NetworkUnavailableEvent, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
	}

}
