/*
 * Holds the resume state for a suspended DispatchingCollector.emit. On resumption it stores the
 * delivered result, sets the top bit of label and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of DispatchingCollector.emit: keeps the result and label, then re-enters emit.
internal class OwnerContinuation(maker: DispatchingCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private var result: Result<Any?> = Result.success(null)
    private var label = 0
    private val maker: DispatchingCollector
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return maker.emit(null, this)
    }

    init {
        this.maker = maker
    }
}
