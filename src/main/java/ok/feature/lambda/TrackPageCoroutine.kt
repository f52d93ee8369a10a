/*
 * Passes the view model's selfRefs to the location provider's track call. The class wraps this as
 * a suspend function over a coroutine scope and makes the same call whatever scope it receives.
 */
package ok.feature.lambda

import app.AppServices

suspend fun trackPageCoroutine(viewModel: TalkListViewModel) {
    AppServices.locationProvider.track(viewModel.selfRefs)
}

/** TalkListViewModel.onCleared launches it. */
class TrackPageCoroutine(
    private val viewModel: TalkListViewModel,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = trackPageCoroutine(viewModel)
}
