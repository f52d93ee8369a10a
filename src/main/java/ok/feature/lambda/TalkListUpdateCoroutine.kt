/*
 * Collects pinnedTalks into TalkListObserver's else branch, rebuilding the list items on each
 * emission.
 */
package ok.feature.lambda

suspend fun talkListUpdateCoroutine(viewModel: TalkListViewModel) {
    viewModel.pinnedTalks.collect(TalkListObserver(viewModel,2))
}
