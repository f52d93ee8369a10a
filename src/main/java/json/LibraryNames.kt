package json

// Gson internal library API (com.google.gson.internal) under the readable names the app's files use.

typealias ObjectConstructor<T> = com.google.gson.internal.ObjectConstructor<T>

object UnsafeAllocator {
    @JvmField val instance: com.google.gson.internal.UnsafeAllocator = com.google.gson.internal.UnsafeAllocator.INSTANCE
}
