/*
 * Holds the saved state of buildReactInstanceManager across a suspension. When resumed, it calls
 * that function again with itself so the call can continue from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bundle2

import screen.buildReactInstanceManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import target.Target

internal class ReloadContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var target: Target? = null
    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result.value
        // the sign bit tells the resumed function that it is continuing, not starting
        this.label = label or Int.MIN_VALUE
        // Every other argument is null, so on this path the call has only this object's fields to
        // go on.
        return buildReactInstanceManager(null, null, null, null, null, null, this)
    }
}
