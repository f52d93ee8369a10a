package app.text

// Kotlin's text checks under the names the app's files use.

object StringChecks {
    /** CharSequence.isBlank: empty or only whitespace. */
    @JvmStatic
    fun hasNoText(text: CharSequence): Boolean = text.isBlank()
}

/** Guava's map joiner as app/runtime/TypedHolder.appendEntries reads it: the [separator] between entries. */
class EntryJoiner(val separator: String) {
    companion object {
        /** An entry's part as text; null throws, as Guava's Joiner does. */
        @JvmStatic
        fun toText(part: Any?): CharSequence = if (part is CharSequence) part else part!!.toString()
    }
}
