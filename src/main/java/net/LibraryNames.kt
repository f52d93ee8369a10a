package net

// Volley (com.android.volley:volley) API under the renamed names the app's files use.

typealias NetRequest<T> = com.android.volley.Request<T>
typealias NetResponse<T> = com.android.volley.Response<T>
typealias CacheWorker = com.android.volley.CacheDispatcher

/** com.android.volley.VolleyLog: enabled = DEBUG, verbose = v, debug = d, error = e. */
object NetLog {
    @JvmStatic val enabled: Boolean get() = com.android.volley.VolleyLog.DEBUG
    @JvmStatic fun verbose(format: String, vararg args: Any?) = com.android.volley.VolleyLog.v(format, *args)
    @JvmStatic fun debug(format: String, vararg args: Any?) = com.android.volley.VolleyLog.d(format, *args)
    @JvmStatic fun error(format: String, vararg args: Any?) = com.android.volley.VolleyLog.e(format, *args)
}
