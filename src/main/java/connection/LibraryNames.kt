package connection

// OkHttp library API (okhttp3) under the names the app's files use.

typealias RequestBuilder = okhttp3.Request.Builder
