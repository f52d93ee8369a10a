/*
 * Handles uncaught exceptions by walking the throwable's cause chain. At the first stack frame
 * that ParcelWriter.isCrashFrame accepts, it records the top-level throwable in CrashState and
 * submits a report built from it. It then passes the exception on to the previous handler, if one
 * is set.
 */
package app.crash

import reporting.Initializer

import app.executor3.CrashState

import stacktrace.ParcelWriter

import crashreport.buildCrashReport

import instrument.CrashType

class CrashHandler(
    @JvmField val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    companion object {
        @JvmField
        val reporter = Initializer()

        @JvmField
        var installedHandler: CrashHandler? = null
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var currentThrowable: Throwable? = throwable
        var previousThrowable: Throwable? = null

        // Walk the cause chain; report once as soon as any frame matches.
        search@ while (currentThrowable != null && currentThrowable !== previousThrowable) {
            val currentFrames = currentThrowable.stackTrace

            for (frame in currentFrames) {
                if (ParcelWriter.isCrashFrame(frame)) {
                    // Records and reports the outer throwable even when the matching frame was
                    // found in one of its causes.
                    CrashState.record(throwable)

                    val report = throwable.buildCrashReport(CrashType.CrashReport)
                    report.submit()
                    break@search
                }
            }

            // Remembering the last throwable ends the walk when a cause points back to itself.
            previousThrowable = currentThrowable
            currentThrowable = currentThrowable.cause
        }

        previousHandler?.uncaughtException(thread, throwable)
    }
}
