package app.shared
// media3 common API under the names the app's files use.

typealias RequestOptionBuilder = androidx.media3.common.VideoSize

// Compose foundation's text-input handwriting start (internal there) under the names
// app/map2/MapEventCollector kind 21 calls: u_2 is the input method manager's holder for a view,
// h_2.a the API 34 starter.
class u_2(@JvmField val Y: android.view.View) {
    fun g(): android.view.inputmethod.InputMethodManager =
        Y.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)!!
}

class h_2 {
    fun a(imm: android.view.inputmethod.InputMethodManager, view: android.view.View) = imm.startStylusHandwriting(view)

    companion object {
        @JvmField val a = h_2()
    }
}

/** One pointer frame's changes, keyed by pointer id, with the frame they came from. */
class PointerEventData(val changes: app.collection.LongMap, val frame: app.pointer.PointerFrame)

/**
 * Play services' messenger IPC: the bound service's messenger. A binder that is no
 * android.os.IMessenger is refused with a RemoteException, as the library does.
 */
class ServiceHolder @Throws(android.os.RemoteException::class) constructor(binder: android.os.IBinder) {
    @JvmField val messenger: android.os.Messenger

    init {
        val descriptor = binder.interfaceDescriptor
        if (descriptor != "android.os.IMessenger") {
            android.util.Log.w("MessengerIpcClient", "Invalid interface descriptor: $descriptor")
            throw android.os.RemoteException()
        }
        messenger = android.os.Messenger(binder)
    }

    @Throws(android.os.RemoteException::class)
    fun send(message: android.os.Message) = messenger.send(message)
}

/** firebase-analytics-ktx's `Firebase.analytics` holder (its shared instance and lock), as app/analytics2/AnalyticsLogger fills it. */
object AnalyticsHolder {
    @JvmField var instance: com.google.firebase.analytics.FirebaseAnalytics? = null
    @JvmField val lock = Any()
}
