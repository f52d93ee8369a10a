// Stream's log share (io.getstream.log.android.file, not served here) as app/dispatch2/DispatchTask.kt kind 3
// reads it: the first commit's app.logs.LogClearController is one.
package logshare

interface LogShareHandler {
    /** The resumed activity the chooser starts from; null when none is resumed. */
    val activity: android.app.Activity?
}
