/*
 * Emits a new ConnectEvent on the view model's navigator each time it runs.
 */
package app.mine.net

import app.connect.ConnectEvent
import kotlinx.coroutines.CoroutineScope

internal class RequestBootstrapLambda(
    private val viewModel: MineViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.emit(ConnectEvent())
    }
}
