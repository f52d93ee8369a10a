// Stand-in for React Native's UiThreadUtil (com.facebook.react:react-android, not served here):
// main-thread checks and posts.
package com.facebook.react.bridge

import android.os.Handler
import android.os.Looper

object UiThreadUtil {
    @JvmStatic fun isOnUiThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    /** Throws off the main thread. */
    @JvmStatic fun assertOnUiThread() = check(isOnUiThread()) { "Expected to run on UI thread!" }

    @JvmStatic fun runOnUiThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
}
