package ok.feature.lambda

import imsession.TalkListReset
import pagestate.LoginRequiredPage

suspend fun releaseTalkListAction(viewModel: TalkListViewModel) {
    TalkListReset.reset()
    viewModel.loginState.value = LoginRequiredPage(null)
}
