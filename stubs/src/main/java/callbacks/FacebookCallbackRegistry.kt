// Stand-in for a Facebook Android SDK callback registry (facebook-core, not served here): only what
// app/dispatch2/DispatchTask.kt kind 18 names.
package callbacks

class CallbackRegistry {
    @JvmField val callbacks: MutableList<Any?> = java.util.concurrent.CopyOnWriteArrayList()

    /** Tells each of [callbacks] about [pending]; nothing in the tree says what they are told. */
    @Suppress("UNUSED_PARAMETER")
    fun dispatch(callbacks: List<Any?>, pending: app.dispatch2.PendingCallback) {}
}
