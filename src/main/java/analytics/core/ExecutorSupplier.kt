/*
 * Defines a no-argument factory type with four shared suppliers. Three build a coroutine
 * dispatcher backed by a cached pool, a two-thread fixed pool or a single thread. The fourth
 * builds a DefaultExecutor. Each call to a supplier creates a new executor rather than reusing
 * one.
 */
package analytics.core

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import store.DefaultExecutor
import java.util.concurrent.Executors

fun interface ExecutorSupplier<out T : Any> : Function0<T> {

    companion object {
        val CACHED_POOL_FACTORY: ExecutorSupplier<ExecutorCoroutineDispatcher> = ExecutorSupplier {
            Executors.newCachedThreadPool().asCoroutineDispatcher()
        }
        val FIXED_POOL_FACTORY: ExecutorSupplier<ExecutorCoroutineDispatcher> = ExecutorSupplier {
            Executors.newFixedThreadPool(2).asCoroutineDispatcher()
        }
        val SINGLE_THREAD_FACTORY: ExecutorSupplier<ExecutorCoroutineDispatcher> = ExecutorSupplier {
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }
        val DEFAULT_FACTORY: ExecutorSupplier<DefaultExecutor> = ExecutorSupplier {
            DefaultExecutor()
        }
    }
}
