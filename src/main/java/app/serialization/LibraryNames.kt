package app.serialization
// Moshi (com.squareup.moshi:moshi) API under the names the app's files use.

/** `Moshi.Builder()` (the argument is the optimiser's; LogCallback kinds 22 and 27 pass 1). */
fun JsonMapperBuilder(flags: Int): com.squareup.moshi.Moshi.Builder = com.squareup.moshi.Moshi.Builder()
