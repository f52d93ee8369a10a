/*
 * Holds constants for stack trace recovery: a synthetic frame that marks a coroutine boundary, and
 * two class names found by reflection, each with a fixed fallback name.
 */
package app.coroutine.internal

import marker.CoroutineBoundary

@JvmField
val baseIndex: Int = 0

// Synthetic frame that marks a coroutine boundary in a stack trace
private val artificialFrame: StackTraceElement = Exception().let { exception ->
    val simpleName = CoroutineBoundary::class.java.simpleName
    // Frame 0 of a fresh exception is this initializer, so the synthetic frame borrows its file
    // name and line.
    val element = exception.stackTrace[0]
    StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
}

private val baseContinuationClassName: String = runCatching {
    Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
}.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

private val stackTraceRecoveryClassName: String = runCatching {
    Class.forName("app.coroutine.internal.StackTraceRecoveryKt").canonicalName
}.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
