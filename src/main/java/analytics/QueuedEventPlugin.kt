/*
 * Holds analytics events back until a started flag is set, then passes them through unchanged.
 * attach keeps the client and launches a coroutine in the client's scope on its main dispatcher.
 * The public started flag and pendingEvents queue are set and drained from StateDispatchReference
 * when a non-zero kind gets an AppState update. That replays buffered events through
 * analytics.trackEvent, so attach must run first to set the lateinit client.
 */
package analytics

import analytics.logging.AppLogger
import android.util.Log
import plugin.PluginStage as ChatComposeHelpers
import app.notify.CoroutineBuilders
import app.store.Subscriber
import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class QueuedEventPlugin : ImageItem, Subscriber {
    
    override val type: ChatComposeHelpers
		get() = UiState.queueing
    lateinit var analytics: AnalyticsClient
    val started = AtomicBoolean(false)
    val pendingEvents = ConcurrentLinkedQueue<AnalyticsEvent>()

    override fun attach(client: AnalyticsClient) {

        this.analytics = client


        CoroutineBuilders.launch(client.getScope(), client.mainDispatcher.value, null, UploadState(client, this, null), 2)
    }

    override fun onEvent(event: AnalyticsEvent): AnalyticsEvent? {
        // 若埋点插件未启动，则缓存埋点事件
        if (!started.get()) {
            AppLogger.log(Log.INFO, "StartupQueuePlugin插件添加埋点事件")
            if (pendingEvents.size >= Int.MAX_VALUE) {
                pendingEvents.remove()
            }
            pendingEvents.offer(event)
            // The flag is checked again after offering. If a start raced in between and already
            // drained the queue, the event is taken back and returned so it is not stranded.
            if (started.get() && pendingEvents.remove(event)) {
                return event
            }
            return null
        }
        return event
    }
    
}
