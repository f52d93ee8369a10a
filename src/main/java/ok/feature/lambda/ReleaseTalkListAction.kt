/*
 * Unregisters the view model's listener, resets shared talk-list state, then shows the
 * login-required page.
 */
package ok.feature.lambda

import app.AppServices
import imsession.TalkListReset
import pagestate.LoginRequiredPage

suspend fun releaseTalkListAction(viewModel: TalkListViewModel) {
    AppServices.networkClient.removeListener(viewModel.selfRefs)
    TalkListReset.reset()
    viewModel.loginState.value = LoginRequiredPage(null)
}
