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


// Compose text API under the renamed name app/map/MapComposeLambda uses.

/** TextStyle.copy$default as a static call (style, color, fontSize, fontWeight, …, mask): text/LibraryNames.kt's RichTextStyle. */
typealias TextStyle2 = text.RichTextStyle

/** A StringBuilder of [prefix], [value], [suffix] (hub app/dispatch5/MultiLambda kind 28's "Started N definitions in "). */
object TextJoin {
    @JvmStatic fun around(value: Any?, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
