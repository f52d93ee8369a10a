package app.time

/** Reads the post times the chat trackers get: epoch milliseconds as text; anything else gives null. */
object DateParser {
    fun parseMillis(text: String): Long? = text.toLongOrNull()
}
