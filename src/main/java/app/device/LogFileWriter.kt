package app.device

/**
 * Stream log's file writer as app/logs/LogClearController drives it: its work runs on [executor], and its
 * log files are in [directory]. No file in the tree defines one.
 */
class LogFileWriter(@JvmField val executor: java.util.concurrent.Executor, @JvmField val directory: java.io.File) {
    /** Deletes the log files. */
    fun clear() {
        directory.listFiles()?.forEach { it.delete() }
    }
}
