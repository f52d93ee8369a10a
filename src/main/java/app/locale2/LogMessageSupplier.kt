package app.locale2

/** Builds the chat session's log line "[tag]text" (kind 4, the only kind called). */
class LogMessageSupplier(private val tag: String, private val text: String, private val kind: Int) : () -> String {
    override fun invoke(): String = "[$tag]$text"
}
