/*
 * For each target, logs the call and sends the network-available event to the state holder of its
 * task handler.
 */
package network.listener

internal suspend inline fun notifyNetworkAvailable(targets: Set<ImageItem>) = targets.forEach {
    it.handler.taskHandler.run {
        logger.info { "[onNetworkAvailable] no args" }
        stateHolder handle Event.networkAvailable
    }
}
