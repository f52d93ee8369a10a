package app.format
// Library API (media3) under the names the app's files use.

typealias Format = androidx.media3.common.Format
typealias FormatHolder = androidx.media3.exoplayer.FormatHolder

/** Drops the stack frames up to the last one of [classNameToDrop], as Kotlin's own null checks do. */
fun <T : Throwable> sanitizeStackTrace(throwable: T, classNameToDrop: String): T {
    val stackTrace = throwable.stackTrace
    var last = -1
    for (i in stackTrace.indices) if (stackTrace[i].className == classNameToDrop) last = i
    throwable.stackTrace = stackTrace.copyOfRange(last + 1, stackTrace.size)
    return throwable
}

/** A suspended caller's continuation (HashHelper.runOnMain resumes it). */
typealias BaseContinuationImpl = kotlin.coroutines.Continuation<Any?>
