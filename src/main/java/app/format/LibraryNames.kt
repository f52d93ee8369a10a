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

/** A date-time format under construction (kotlinx-datetime's AbstractDateTimeFormatBuilder, internal there). */
interface FormatBuilder {
    val actualBuilder: FormatStructureBuilder

    /** A new, empty builder of the same kind. */
    fun createEmpty(): FormatBuilder
}

/** The parts of a format added so far, in order (kotlinx-datetime's AppendableFormatStructure). */
class FormatStructureBuilder {
    val formats = ArrayList<Any>()

    fun add(format: Any) {
        formats.add(format)
    }
}
