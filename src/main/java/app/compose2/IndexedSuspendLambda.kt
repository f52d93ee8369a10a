/*
 * Calls the stored suspend function with the index fixed at construction.
 */
package app.compose2

import kotlinx.coroutines.CoroutineScope

class IndexedSuspendLambda(
    private val function: suspend (Int) -> Unit,
    private val index: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        function(index)
    }
}
