/*
 * Acquires a coroutine mutex, runs a suspending block and then releases the mutex, written as a
 * resumable state machine. label 0 starts and asks for the lock, 1 resumes once the lock is
 * granted, and 2 resumes once the block finishes. heldMutex and pendingBlock carry the mutex and
 * block across those suspensions. After the lock is acquired, the mutex is unlocked whether the
 * block returns, throws or finishes after suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sync.lock

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/** Runs [block] while holding [mutex] and releases the mutex afterwards. */
internal class MutexWithLockLambda(
    private val mutex: Mutex,
    private val block: suspend () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Unit>, Any?> {
    private var heldMutex: Mutex? = null
    private var pendingBlock: (suspend () -> Unit)? = null
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val lockedMutex: Mutex
        val action: suspend () -> Unit
        when (label) {
            0 -> {
                result.getOrThrow()
                lockedMutex = mutex
                heldMutex = lockedMutex
                action = block
                pendingBlock = action
                label = 1
                // The lock is requested with a null owner, matching the null passed to each unlock
                // below.
                val lockWithOwner: suspend (Any?) -> Unit = lockedMutex::lock
                if (lockWithOwner.startCoroutineUninterceptedOrReturn(null, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                action = pendingBlock!!
                lockedMutex = heldMutex!!
                // A failed lock throws here, before the try block, so no unlock is attempted for a
                // mutex that was never acquired.
                result.getOrThrow()
            }
            2 -> {
                lockedMutex = heldMutex!!
                try {
                    result.getOrThrow()
                } finally {
                    lockedMutex.unlock(null)
                }
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            heldMutex = lockedMutex
            pendingBlock = null
            // label must be 2 before the block starts, so a resumption after the block suspends
            // lands in the branch that unlocks.
            label = 2
            if (action.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } catch (e: Throwable) {
            lockedMutex.unlock(null)
            throw e
        }
        lockedMutex.unlock(null)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MutexWithLockLambda(mutex, block, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as MutexWithLockLambda).invokeSuspend(Result.success(Unit))
    }
}
