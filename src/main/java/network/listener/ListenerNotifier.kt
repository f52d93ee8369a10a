/*
 * Tells each item's task handler that the network is unavailable, one item at a time.
 */
package network.listener

internal suspend inline fun notifyListeners(items: Set<ImageItem>) = items.forEach {
    it.handler.taskHandler.onNetworkUnavailable()
}
