package app.http
// OkHttp API under the names the app's files use.

typealias ClientBuilder = okhttp3.OkHttpClient.Builder
typealias CallFactory = okhttp3.Call.Factory
