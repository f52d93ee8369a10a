package ok.feature.lambda

import app.AppServices

suspend fun trackPageCoroutine(viewModel: TalkListViewModel) {
    // Suspends for as long as track runs, tracking viewModel.selfRefs.
    AppServices.locationProvider.track(viewModel.selfRefs)
}
