/*
 * Wraps calls in three variants that share one await, cancel and enqueue surface, each operation
 * choosing its behavior with a when over the sealed subclasses. Immediate maps a successful result
 * through a function and honors a cancel flag. Background runs a suspend action first and only
 * then the original call, inside its own call scope. Deferred runs two calls concurrently and
 * pairs their successes. Asynchronous results reach listeners through deliver, which switches to
 * the callback context first.
 */
package app.calls

import Mk.K0_2
import app.constants.Defaults
import app.forwarding.ForwardingListener
import app.items.Failure
import app.items.GenericError
import app.items.ItemRef
import app.items.Success
import app.listeners.StubListener
import app.relay.ListenerRelay
import app.scope.CallScope
import app.util.CancelFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

sealed class WrappedCall: Call {

    /**
     * Suspends until a result exists; Immediate and Deferred work on the work context, while
     * Background runs through CallRunner.execute inside its call scope's context.
     */
    override suspend fun await(): ItemRef {
        return when(this) {
            is Immediate -> withContext(Defaults.workContext) {
                val callResult: ItemRef = call.await()

                // The cancel flag is read again after mapping, so a late cancel still wins
                val mapped: ItemRef? = callResult.takeIf {
                    // A cancel set before the call returns skips the mapper and leaves mapped
                    // null; a Failure from the call is passed through unmapped.
                    canceled.isSet().not()
                }?.let { result ->

                    when(result) {
                        is Success -> Success(
                            value = mapper(result.value)
                        )

                        is Failure -> result
                    }
                }

                // A null mapped value also falls to the cancel Failure, so a canceled Immediate
                // never returns a Success.
                canceled.isSet().takeIf{
                    it.not()
                }?.let {
                    mapped
                } ?: Failure(
                    value = GenericError(
                        msg = "The call was canceled before complete its execution."
                    )
                )
            }

            is Background -> CallRunner.execute {
                withContext(callScope.coroutineContext) {
                    // A failed action short-circuits with its own Failure and the original call is
                    // never awaited.
                    when(val actionResult: ItemRef = action()) {
                        is Failure -> actionResult
                        is Success -> originalCall.await()
                    }
                }
            }

            is Deferred -> withContext(Defaults.workContext) {
                // Both calls start before either is awaited, so they run concurrently and the wait
                // follows the slower one.
                val firstResult = async { first.await() }
                val secondResult = async { second.await() }
                combine(
                    firstResult.await(),
                    secondResult.await()
                )
            }
        }
    }

    override fun cancel() {

        when(this) {

            is Immediate -> {
                // The flag is set before the inner call is canceled, so an await resuming after
                // call.cancel() already sees it.
                canceled.state = 1
                call.cancel()
            }

            is Background -> {
                originalCall.cancel()
                // Cancelling the call scope's context stops an action or enqueue coroutine still
                // running in callScope.
                callScope.coroutineContext.cancel()
            }

            is Deferred -> {
                canceled.state = 1
                first.cancel()
                second.cancel()
            }
        }
    }

    override fun enqueue(
        listener: Listener
    ) {

        when(this) {
            is Immediate -> {
                // Result handling is left to ListenerRelay, which is given this wrapper and the
                // caller's listener.
                call.enqueue(
                    ListenerRelay(15, this, listener)
                )
            }

            is Background -> {
                // Runs in callScope, so cancel() also stops the action while it is still in
                // progress.
                callScope.launch {
                    // The original call only runs once the action has succeeded
                    when(val actionResult: ItemRef = action()) {
                        is Success -> originalCall.enqueue(
                            ForwardingListener(this@WrappedCall, listener)
                        )

                        is Failure -> deliver(
                            Failure(
                                value = actionResult.value
                            ),
                            listener
                        )
                    }
                }
            }

            is Deferred -> {
                // Only the first call is enqueued here; the relay receives this wrapper and the
                // listener.
                first.enqueue(
                    ListenerRelay(16, this, listener)
                )
            }
        }
    }

    /**
     * Enqueues with a StubListener when the caller supplies no listener.
     */
    override fun enqueue() {
        enqueue(
            StubListener(17)
        )
    }

    /**
     * Suspends until ResultHandlerLambda has run on the callback context, so the listener is
     * called there rather than on the caller's context.
     */
    suspend fun deliver(
        result: ItemRef,
        listener: Listener
    ) {
        withContext(
            Defaults.callbackContext,
            ResultHandlerLambda(
                result,
                listener
            )
        )
    }

    class Immediate(
        val call: Call,
        val mapper: (Any?) -> Any?
    ) : WrappedCall() {

        /**
         * Set by cancel() and read by await both before and after mapping.
         */
        val canceled = CancelFlag()
    }

    class Background(
        val originalCall: Call,
        scope: CallScope,
        val action: suspend () -> ItemRef
    ) : WrappedCall() {

        // Own child job of the given scope, so cancel() stops this call's work without touching the parent
        val callScope: CoroutineScope = scope + K0_2(scope.coroutineContext.job)
    }

    class Deferred(
        val first: Call,
        val second: Call
    ) : WrappedCall() {

        val canceled = CancelFlag()
    }

    companion object {

        @JvmStatic
        fun combine(
            left: ItemRef,
            right: ItemRef
        ): ItemRef {

            // Any failed side gives one GenericError Failure without the original errors;
            // Success(1) and Success("a") give Success(Pair(1, "a")).
            return if(left is Success && right is Success) {
                Success(
                    value = Pair(
                        left.value,
                        right.value
                    )
                )
            } else Failure(
                value = GenericError(
                    msg = "Cannot combine results because one of them failed."
                )
            )
        }
    }
}
