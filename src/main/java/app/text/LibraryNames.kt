package app.text

// Kotlin's text checks under the names the app's files use.

object StringChecks {
    /** CharSequence.isBlank: empty or only whitespace. */
    @JvmStatic
    fun hasNoText(text: CharSequence): Boolean = text.isBlank()
}
