package httputil

import okhttp3.internal.toNonNegativeInt

// OkHttp internal library API (okhttp3.internal) under the readable names the app's files use.

object HttpUtil {
    @JvmStatic fun toNonNegativeInt(defaultValue: Int, value: String?): Int = value.toNonNegativeInt(defaultValue)
}
