// Stream's log file writer (io.getstream.log.android.file, not served here) as app/dispatch2/DispatchTask.kt
// kind 7 reads it: the first commit's file logger (app.device.LogFileWriter) is one.
package logs

interface LogCollector {
    /** Where the shared log file is written. */
    interface Config {
        val directory: java.io.File
    }

    val config: Config
    val dateFormat: java.text.DateFormat
    /** The log parts, appended in order after the header. */
    val logFiles: List<Any?>

    /** The shared file's first lines: the device and app details. */
    fun buildHeader(config: Config): String
}
