package app.io
// Library API (okhttp internal Util) under the names the app's files use.

import okhttp3.internal.closeQuietly as okhttpCloseQuietly

object IoUtils {
    @JvmStatic
    fun closeQuietly(socket: java.net.Socket) = socket.okhttpCloseQuietly()
}

/** Guava's checkArgument failure: IllegalArgumentException. */
typealias RuntimeBase = IllegalArgumentException
