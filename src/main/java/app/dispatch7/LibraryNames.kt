package app.dispatch7

// Stream log's file manager callbacks under the names app/logs/LogClearController implements.

/** Writes the collected logs to one file and shares it. */
interface LogFlushHandler {
    fun flushLogs()
}

/** Deletes the collected logs. */
interface LogClearHandler {
    fun clear()
}
