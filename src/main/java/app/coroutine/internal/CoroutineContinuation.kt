/*
 * Wraps a caller's continuation as a scoped coroutine. When it finishes, its final state becomes a
 * Result that resumes the delegate, through the delegate's interceptor in afterCompletion and
 * directly in afterResume.
 */
package app.coroutine.internal

import app.notify.AbstractCoroutine
import app.notify.toResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Coroutine that runs inside the scope of [delegate] and hands its final state back to it.
 */
internal open class CoroutineContinuation<in T>(
    @JvmField val delegate: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    final override val isScopedCoroutine: Boolean
        get() = true

    /**
     * Links this frame to the caller's frame for stack walking, and is null when the delegate is
     * not a stack frame.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * Adds no element of its own to a stack trace.
     */
    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun afterCompletion(state: Any?) {
        val continuation = delegate.intercepted()
        resumeCancellableWith(state.toResult(), continuation)
    }

    override fun afterResume(state: Any?) {
        delegate.resumeWith(state.toResult())
    }
}
