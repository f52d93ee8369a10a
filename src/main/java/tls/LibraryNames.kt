package tls

// OkHttp library API (okhttp3) under the renamed names the app's files use.

typealias TlsVersion = okhttp3.TlsVersion
