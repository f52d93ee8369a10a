package logger

/**
 * The app's log: [log] always reports (crash reporting too), [debug] only while logging is enabled.
 */
interface Logger {
    fun log(tag: String, message: String, exception: Throwable?, extData: Map<String, String?>?)

    fun debug(tag: String, exception: Throwable?, block: () -> Any?)

    /** Logs the message that [block] builds. */
    fun log(tag: String, exception: Throwable?, block: () -> Any?) = log(tag, block().toString(), exception, null)

    /** Logs [message] alone. */
    fun log(tag: String, message: String) = log(tag, message, null, null)

    /** Logs the message that [block] builds, under the name the chat session's files call. */
    fun info(tag: String, exception: Throwable?, block: () -> Any?) = log(tag, exception, block)

    /** [debug] under its short name. */
    fun d(tag: String, exception: Throwable?, block: () -> Any?) = debug(tag, exception, block)

    /** [log] under the name StatsReporter calls for a failure. */
    fun logError(tag: String, exception: Throwable?, block: () -> Any?) = log(tag, exception, block)
}
