/*
 * A coroutine exception handler, registered under the context key the caller passes in. It logs
 * the throwable's message under the "[Analytics]" tag. The level is fixed at ERROR, so each
 * handled exception is written with Log.e.
 */
package analytics.core

import android.util.Log
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Custom CoroutineExceptionHandler that logs exceptions
 */
internal class LogExceptionHandler(
    key: CoroutineContext.Key<*>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The message comes from a string template, so a throwable with no message is logged as
     * "null".
     */
    override fun handleException(
        context: CoroutineContext,
        throwable: Throwable,
    ) {
        val errorDetails =
            "Caught Exception in Analytics Scope: ${throwable.message}"
        val kind = LogLevel.ERROR
        // Timestamp of the log entry, not used further
        Date()

        // DEBUG entries are written only while AnalyticsClient.started is set. Every other level
        // is written unconditionally, through the matching Log method.
        when (kind) {
            LogLevel.DEBUG -> {
                // Only logged while the flag is set
                if (AnalyticsClient.started) {
                    when (kind) {
                        LogLevel.ERROR -> Log.e("[Analytics]", errorDetails)
                        LogLevel.WARNING -> Log.w("[Analytics]", errorDetails)
                        LogLevel.DEBUG -> Log.d("[Analytics]", errorDetails)
                        else -> { // Continue
                        }
                    }
                }
            }

            else -> {
                // Always log
                when (kind) {
                    LogLevel.ERROR -> Log.e("[Analytics]", errorDetails)
                    LogLevel.WARNING -> Log.w("[Analytics]", errorDetails)
                    LogLevel.DEBUG -> Log.d("[Analytics]", errorDetails)
                    else -> { // Continue
                    }
                }
            }
        }
    }
}
