package logger

/** Logs a chat connection callback through the app's logger. */
object EventLogger {
    /** Logs [message] of [event] to [channel] under [tag] as a debug line, with [exception] if any. */
    fun log(event: String, message: String, channel: Logger, tag: String, exception: Throwable?) =
        channel.debug(tag, exception) { "[$event]$message" }
}
