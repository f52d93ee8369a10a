// Stand-in for the Facebook Android SDK's app events (facebook-core, not served here): only what
// app/dispatch2/DispatchTask.kt names. There is no Facebook endpoint here: nothing is ever sent.
package appevents

import java.io.Serializable

/** AccessTokenAppIdPair: whose events these are. */
data class TokenAppKey(val accessToken: String?, val applicationId: String) : Serializable

/** AppEvent: one logged event, as its JSON. */
class TrackedEvent(val json: String) : Serializable

/** SessionEventsState: the events waiting to be sent for one key. */
class EventBatch {
    @JvmField val events: MutableList<Any?> = ArrayList()

    fun add(event: TrackedEvent) { events.add(event) }
}

/** AppEventCollection: the waiting events by key. */
class EventStore {
    private val batches = HashMap<TokenAppKey, EventBatch>()

    fun getEvents(key: TokenAppKey): EventBatch? = batches[key]

    fun getEventCount(): Int = batches.values.sumOf { it.events.size }
}

enum class FlushMode { AUTO, EXPLICIT_ONLY }

enum class FlushTrigger { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }

/** AppEventQueue: the waiting events and the delayed flush. */
object EventQueue {
    @JvmField val eventStore = EventStore()
    @JvmField @Volatile var scheduledFlush: java.util.concurrent.ScheduledFuture<*>? = null
    @JvmField val scheduler: java.util.concurrent.ScheduledExecutorService = java.util.concurrent.Executors.newSingleThreadScheduledExecutor()
    @JvmField val flushRunnable = Runnable {
        scheduledFlush = null
        flush(FlushTrigger.TIMER)
    }

    /** A flush sends the waiting events to Facebook; with no endpoint here, nothing is sent. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun flush(trigger: FlushTrigger) {}
}

/** AppEventStore.persistEvents: adds a key's events to the saved ones (the first commit's AppUtils keeps the file). */
object EventPersister {
    @Synchronized
    @JvmStatic fun persist(key: TokenAppKey, batch: EventBatch?) {
        val persisted = app.chat.compose.AppUtils.loadPersistedEvents()
        if (batch != null) persisted.events.getOrPut(key) { ArrayList() }.addAll(batch.events)
        app.chat.compose.AppUtils.savePersistedEvents(persisted)
    }
}

/** InternalAppEventsLogger; with no Facebook endpoint here, logged events are not kept. */
@Suppress("UNUSED_PARAMETER")
class EventLogger(context: android.content.Context, applicationId: String?) {
    fun logEvent(name: String?, parameters: android.os.Bundle?) {}
    fun logSdkEvent(name: String, parameters: android.os.Bundle?) {}
}

/** The app indexing request (the first commit's AppUtils.createAppIndexingRequest). */
object RequestFactory {
    @JvmStatic fun buildIndexRequest(tree: String?, token: fbauth.AuthToken?, appId: String?): app.media.GraphRequest =
        app.chat.compose.AppUtils.createAppIndexingRequest(tree, token?.let { sdk.AccessToken(it.token) }, appId)
}
