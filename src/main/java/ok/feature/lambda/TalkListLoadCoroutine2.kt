/*
 * Collects app lifecycle values into TalkListObserver's lifecycle case, 0.
 */
package ok.feature.lambda

suspend fun talkListLoadCoroutine2(viewModel: TalkListViewModel) {
    viewModel.appLifecycleEvents.collect(TalkListObserver(viewModel,0))
}
