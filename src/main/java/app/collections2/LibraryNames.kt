package app.collections2

// Moshi (com.squareup.moshi:moshi) API under the renamed names the app's files use.

/** `JsonMapper(builder)` = the package-private `Moshi(Moshi.Builder)` constructor, reached through its public `builder.build()`. */
fun JsonMapper(builder: com.squareup.moshi.Moshi.Builder): com.squareup.moshi.Moshi = builder.build()
