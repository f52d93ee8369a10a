package lock

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A Mutex that keeps its owner (kotlinx.coroutines' MutexImpl, whose cancelled-waiter handler
 * ErrorCallbackLambda.ownerRelease copies), handing the locking on to kotlinx's Mutex.
 */
class OwnedMutex(private val mutex: kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()) : kotlinx.coroutines.sync.Mutex by mutex {
    @Volatile @JvmField var owner: Any? = null

    companion object {
        @JvmField
        val OWNER_UPDATER: AtomicReferenceFieldUpdater<OwnedMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex::class.java, Any::class.java, "owner")
    }
}

/** A waiter for the lock with the owner it locks for (MutexImpl's CancellableContinuationWithOwner). */
class OwnerContinuation(@JvmField val owner: Any?)
