/*
 * Opens the account settings route through ReactUtils, passing CommonParams with needLogin set to
 * true, each time it runs as a coroutine block.
 */
package app.mine.net

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope
import nav.params.CommonParams

class AccountSettingsLambda: suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReactUtils.openRoute(AppServices.resourceProvider,
            "core/accountSettings", commonParams = CommonParams(needLogin = true))
    }
}
