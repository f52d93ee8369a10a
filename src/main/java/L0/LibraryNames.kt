@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L0

// Compose runtime collection library API (androidx.compose.runtime.collection) under the renamed names the app's files use.

typealias d_2<T> = androidx.compose.runtime.collection.MutableVector<T>

fun <T> d_2(content: Array<T?>): androidx.compose.runtime.collection.MutableVector<T> =
    androidx.compose.runtime.collection.MutableVector(content, 0)
