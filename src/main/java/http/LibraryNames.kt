package http

// OkHttp library API (okhttp3) under the readable names the app's files use.

typealias Headers = okhttp3.Headers
typealias CacheControl = okhttp3.CacheControl
