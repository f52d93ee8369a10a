/*
 * Runs the wrapped suspend block once and ignores the scope it receives.
 */
package bundle

import kotlinx.coroutines.CoroutineScope

class RunSuspendBlockCoroutine(private val block: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
