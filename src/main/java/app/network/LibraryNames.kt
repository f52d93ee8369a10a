package app.network

// Volley (com.android.volley:volley) API under the renamed names the app's files use.

typealias Request = com.android.volley.Request<*>
typealias HeaderPair = com.android.volley.Header

/** One of the modules app/login4/LoginLogSupplier kind 13 lists (see providers.ModuleProvider). */
class NetworkModule : providers.ModuleProvider

/** Volley's HTTP stack over an OkHttp [client] (DataStateSerializerFactory kind 8); nothing in the tree sends through it. */
class b_2(val client: okhttp3.OkHttpClient)
