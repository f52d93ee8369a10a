package httpbody

// OkHttp library API (okhttp3) under the readable names the app's files use.

typealias RequestBody = okhttp3.RequestBody
