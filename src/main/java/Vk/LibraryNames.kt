package Vk

// kotlinx.coroutines sync library API (kotlinx.coroutines.sync) under the renamed names the app's files use.

/** Semaphore(permits, acquiredPermits) (the real class, SemaphoreImpl, is internal). */
fun i_2(permits: Int, acquiredPermits: Int): kotlinx.coroutines.sync.Semaphore =
    kotlinx.coroutines.sync.Semaphore(permits, acquiredPermits)
