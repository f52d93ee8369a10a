package app.collections2

// Moshi (com.squareup.moshi:moshi) API under the renamed names the app's files use.

/** `JsonMapper(builder)` = the package-private `Moshi(Moshi.Builder)` constructor, reached through its public `builder.build()`. */
fun JsonMapper(builder: com.squareup.moshi.Moshi.Builder): com.squareup.moshi.Moshi = builder.build()

/** Written (defined nowhere in the tree): the multi-kind adapter factory LogCallback kind 27 adds (kind 7); it serves no type itself. */
class BuiltInAdapterFactory(val kind: Int) : com.squareup.moshi.JsonAdapter.Factory {
    override fun create(type: java.lang.reflect.Type, annotations: Set<Annotation>, moshi: com.squareup.moshi.Moshi): com.squareup.moshi.JsonAdapter<*>? = null
}
