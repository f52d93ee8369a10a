package ioutil

import okhttp3.internal.closeQuietly

// OkHttp internal library API (okhttp3.internal) under the readable names the app's files use.

object CloseUtil {
    @JvmStatic fun closeQuietly(closeable: java.io.Closeable?) { closeable?.closeQuietly() }
}
