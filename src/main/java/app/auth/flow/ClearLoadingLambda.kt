/*
 * Coroutine body that clears a loading flag, then calls dispatch on the shared resource provider;
 * the scope argument is unused.
 */
package app.auth.flow

import androidx.compose.runtime.MutableState
import app.AppServices
import app.util5.dispatch
import kotlinx.coroutines.CoroutineScope

internal class ClearLoadingLambda(
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        isLoading.value = false
        AppServices.resourceProvider.dispatch()
    }
}
