package analytics.core

import app.analytics.DispatchFunction
import app.analytics.EventFileStore

/**
 * Subscribes the event store to the client's state of type [S]: the first commit's function
 * reference (app/analytics/DispatchFunction kind 0) keeps each state's settings in the store's
 * preferences (threshold, interval, AES key), where the next start reads them.
 */
internal suspend inline fun <reified S : Any> EventFileStore.updateSettings() {
    val persist = DispatchFunction(2, this, EventFileStore::class.java, "updateSettings", "updateSettings(Lanalytics/core/AppState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0)
    store.subscribe(this, S::class, true, ioDispatcher, persist)
}
