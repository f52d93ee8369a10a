package app.chatjson

/** Written (defined nowhere in the tree): the adapter factory LogCallback kind 27 adds last; it serves no type itself. */
object ChatDtoAdapterFactory {
    @JvmField val instance: com.squareup.moshi.JsonAdapter.Factory = com.squareup.moshi.JsonAdapter.Factory { _, _, _ -> null }
}
