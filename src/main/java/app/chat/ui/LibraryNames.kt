package app.chat.ui

// Coil 3 network library API (coil3.network, coil-network-core) under the renamed names the app's files use.

import coil3.Extras
import coil3.network.httpHeaders

typealias HttpHeaders = coil3.network.NetworkHeaders
typealias s_2 = coil3.network.NetworkHeaders
typealias u_2 = coil3.network.NetworkResponse

/** NetworkHeaders holding [data]'s values under each name (its constructor is private: built through its Builder). */
fun HttpHeaders(data: Map<String, MutableList<String>>): coil3.network.NetworkHeaders =
    coil3.network.NetworkHeaders.Builder().apply { data.forEach { (name, values) -> set(name, values) } }.build()

object HeaderKeys {
    /** Extras.Key.httpHeaders */
    @JvmField val httpHeaders: Extras.Key<coil3.network.NetworkHeaders> = Extras.Key.httpHeaders
}

/** NetworkHeaders holding [data]'s values under each name. */
fun s_2(data: Map<String, MutableList<String>>): coil3.network.NetworkHeaders = HttpHeaders(data)
/** NetworkResponse.code */
val coil3.network.NetworkResponse.a: Int get() = code
/** NetworkResponse.requestMillis */
val coil3.network.NetworkResponse.b: Long get() = requestMillis
/** NetworkResponse.responseMillis */
val coil3.network.NetworkResponse.c: Long get() = responseMillis
/** NetworkResponse.headers */
val coil3.network.NetworkResponse.d: coil3.network.NetworkHeaders get() = headers
/** NetworkHeaders.asMap() */
val coil3.network.NetworkHeaders.a: Map<String, List<String>> get() = asMap()
