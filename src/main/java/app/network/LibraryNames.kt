package app.network

// Volley (com.android.volley:volley) API under the renamed names the app's files use.

typealias Request = com.android.volley.Request<*>
typealias HeaderPair = com.android.volley.Header
