/*
 * Turns an index into a coroutine dispatcher wrapped around the Executor that container.i returns
 * for a Qualified key naming a v9 class. The companion keeps one shared provider per branch, so
 * callers choose by instance.
 */
package app.executor3

import Li.b_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import w9.Qualified
import w9.d_2

class ExecutorProvider(private val index: Int) : d_2 {

    /**
     * A result that is not an Executor fails the cast with ClassCastException.
     */
    override fun c(container: b_2): Any =
        when (index) {
            0 -> {
                val raw = container.i(Qualified.qualified(v9.a_2::class.java, Executor::class.java)) as Executor
                raw.asCoroutineDispatcher()
            }

            // Index 1 keys on v9.c_2 and index 2 on v9.b_2, so the order does not follow the
            // letters.
            1 -> {
                val raw = container.i(Qualified.qualified(v9.c_2::class.java, Executor::class.java)) as Executor
                raw.asCoroutineDispatcher()
            }

            2 -> {
                val raw = container.i(Qualified.qualified(v9.b_2::class.java, Executor::class.java)) as Executor
                raw.asCoroutineDispatcher()
            }

            else -> {
                // Any other index, including 3 and negatives, lands here.
                val raw = container.i(Qualified.qualified(v9.d_2::class.java, Executor::class.java)) as Executor
                raw.asCoroutineDispatcher()
            }
        }

    companion object {
        val blockingExecutor = ExecutorProvider(0)
        val backgroundExecutor = ExecutorProvider(1)
        val lightweightExecutor = ExecutorProvider(2)
        val uiExecutor = ExecutorProvider(3)
    }
}
