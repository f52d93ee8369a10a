/*
 * Collects network events after skipping the first, handing each to TalkListObserver case 1.
 */
package ok.feature.lambda

import kotlinx.coroutines.flow.drop

suspend fun talkListRefreshCoroutine(viewModel: TalkListViewModel) {
    viewModel.networkEvents.drop(1).collect(TalkListObserver(viewModel,1))
}
