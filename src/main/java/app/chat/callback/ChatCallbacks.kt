package app.chat.callback

import android.os.Looper

object ChatCallbacks {
    /** The session's listener fields change on the main thread only; elsewhere this throws. */
    fun prepare() = check(Looper.myLooper() == Looper.getMainLooper()) { "The chat session's listeners change on the main thread only" }
}
