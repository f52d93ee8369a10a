package app.mine.net

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import nav.params.CommonParams

class AccountSettingsLambda: suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Needs no view model, and the scope argument is not used.
        AppServices.resourceProvider.openWithParams(
            "core/accountSettings", commonParams = CommonParams(needLogin = true))
    }
}
