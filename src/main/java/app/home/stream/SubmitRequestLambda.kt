package app.home.stream

import app.connect.RouteNavigationEvent
import app.navigation.RouteNavigationLambda

/**
 * Emits a request event through the view model's repository
 */
class SubmitRequestLambda(
    private val viewModel: HomeStreamViewModel,
    private val query: String,
    private val isFirstScreen: Boolean
) {
    /**
     * Suspends until the repository's emit returns; query and isFirstScreen travel inside the
     * navigation event.
     */
    suspend fun submit() {
        viewModel.repository.emit(RouteNavigationEvent(RouteNavigationLambda(query, isFirstScreen, 1)))
    }
}

/** The request as the coroutine app/dispatch9/LambdaDispatcher kind 2 launches (its completion is unused). */
fun SubmitRequestLambda(viewModel: HomeStreamViewModel, query: String, isFirstScreen: Boolean, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { SubmitRequestLambda(viewModel, query, isFirstScreen).submit() }
