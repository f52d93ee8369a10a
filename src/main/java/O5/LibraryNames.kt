package O5

// kotlinx.serialization JSON decoding errors under the renamed names the app's files use
// (its JsonDecodingException is internal: thrown here as the public SerializationException).

object a_2 {
    /** The inlined Intrinsics touch before the throw (nothing to do). */
    @JvmStatic fun x() {}

    /** JsonDecodingException(offset, message, input) */
    @JvmStatic fun l(offset: Int, message: String, input: CharSequence): Throwable =
        kotlinx.serialization.SerializationException("Unexpected JSON token at offset $offset: $message\nJSON input: $input")
}
