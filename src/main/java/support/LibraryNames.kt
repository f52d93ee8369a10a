package support

// AndroidX Core ContextCompat.Api30Impl (package-private) under the renamed name the app's files use; hands on to the framework calls it wraps.

object ContextApi30 {
    @androidx.annotation.RequiresApi(30)
    @JvmStatic fun getAttributionTag(context: android.content.Context): String? = context.attributionTag

    @androidx.annotation.RequiresApi(30)
    @JvmStatic fun createAttributionContext(context: android.content.Context, attributionTag: String?): android.content.Context =
        context.createAttributionContext(attributionTag)
}

/** Stream Chat's error handlers' failure (stream-chat-android, not served here): the first handler's error as a throwable. */
object Failures {
    @JvmStatic fun fromIterator(handlers: Iterator<*>): Throwable = IllegalStateException(handlers.next().toString())
}
