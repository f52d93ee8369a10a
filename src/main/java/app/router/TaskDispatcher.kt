/*
 * Adapts several kinds of source to the i_2 collect call: the kind number picks how the untyped
 * target is cast and how the incoming collector is passed on. RouterState.awaitState uses kind 0
 * over a DispatchingFlow, and the secondary constructor fixes kind 2. A target whose type does not
 * match its kind fails with ClassCastException only once collect runs, not at construction.
 */
package app.router

import Pk.i_2
import Pk.j
import Pk.r_2
import Qk.B_2
import Qk.w_2
import Qk.x_2
import app.di.DispatchingCollector
import app.di.DispatchingFlow
import app.work.constraints.CombineArrays as DispatchLambda
import app.work.constraints.ArrayCombineTransform
import jobs.ShiftedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TaskDispatcher(private val target: Any, private val kind: Int) : i_2<Any?> {
    /**
     * Wraps a suspend block whose receiver is the collector passed to it, so collect later runs it
     * under kind 2.
     */
    constructor(function: Function2<j<Any?>, Continuation<Unit>, Any?>) : this(
        target = function,
        kind = 2
    )

    override suspend fun collect(scope: j<Any?>) {
        when (kind) {
            0 -> {
                val collector = target as DispatchingFlow
                collector.b(DispatchingCollector(scope,2))
            }

            // Kind 1 treats the target as an array of sources and hands it, together with the two
            // helper objects built from it, to Qk.c_2.a.
            1 -> {
                val dispatchedArray = target as Array<i_2<*>>
                val dispatchingCollector = DispatchLambda(dispatchedArray, 10)
                val concurrentScopedDispatcher = ArrayCombineTransform(3, null, 0)
                Qk.c_2.a(scope, dispatchingCollector, concurrentScopedDispatcher, dispatchedArray)
            }

            2 -> {
                val scopedDispatcher =
                    B_2(scope, coroutineContext)
                val stateMachine = target as suspend j<Any?>.() -> Unit
                try {
                    stateMachine(scopedDispatcher)
                } finally {
                    // The wrapping collector releases its intercepted continuation on every exit
                    scopedDispatcher.releaseIntercepted()
                }
            }

            3 -> {
                val coroutineDispatch = target as r_2
                val coroutineDispatch2 = x_2(coroutineDispatch, scope, null)
                // The lambda's return value decides the outcome: if Kl.c_2.N returns the
                // suspension marker, collect suspends until the wrapped continuation is resumed;
                // otherwise collect returns at once.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val coroutineDispatch3 = w_2(continuation, continuation.context)
                    Kl.c_2.N(coroutineDispatch3,
                        coroutineDispatch3,
                        coroutineDispatch2
                    )
                }
            }

            4 -> {
                val collector = target as ShiftedFlow
                collector.collect(DispatchingCollector(scope,12))
            }

            else -> {
                // Every kind outside 0 to 4 lands here, and it differs from kind 4 only in the
                // DispatchingCollector variant passed.
                val collector = target as ShiftedFlow
                collector.collect(DispatchingCollector(scope,13))
            }
        }
    }

}
