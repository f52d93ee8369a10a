package handshake

// OkHttp library API (okhttp3) under the readable names the app's files use.

typealias Connection = okhttp3.Connection
