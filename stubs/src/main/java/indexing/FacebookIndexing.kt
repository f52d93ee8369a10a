// Stand-in for the Facebook Android SDK's codeless app indexing (facebook-core, not served here):
// only what app/dispatch2/DispatchTask.kt names.
package indexing

/** CodelessLoggingEventListener's owner, named for crash guarding. */
class IndexingEvents

/** A repeating task that reads the view tree. */
abstract class IndexingTask : java.util.TimerTask()

/** ViewIndexer: the timer of its indexing task and the hash of the last tree sent. */
class ViewIndexer {
    @JvmField var timer: java.util.Timer? = null
    @JvmField var previousHash: String? = null

    /** Sends the view tree's request; with no Graph API here, nothing is sent. */
    @Suppress("UNUSED_PARAMETER")
    fun sendRequest(request: app.media.GraphRequest, hash: String?) {}

    companion object {
        const val TAG = "ViewIndexer"
    }
}
