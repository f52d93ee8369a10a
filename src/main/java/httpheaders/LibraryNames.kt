package httpheaders

// OkHttp's Headers.Builder under the name the app's files use (the size is its first capacity).

class HeadersBuilder(size: Int) {
    private val builder = okhttp3.Headers.Builder()

    /** Adds [name]: [value] without checking the value's characters. */
    fun addUnsafe(name: String, value: String) = apply { builder.addUnsafeNonAscii(name, value) }

    fun build(): okhttp3.Headers = builder.build()
}
