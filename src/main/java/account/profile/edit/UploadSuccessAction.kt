package account.profile.edit

import app.AppServices
import app.util.StringBuilderHelper

class UploadSuccessAction {
    suspend fun invoke() {
        // Only records the event; no repository call or navigation.
        StringBuilderHelper.trackEvent("acc_prof_pic_upload_success", null, AppServices.settingsStore)
    }
}

/** The tracking as the coroutine block the avatar upload launches (app/dispatch9/LambdaDispatcher kind 23). */
@Suppress("UNUSED_PARAMETER")
fun UploadSuccessAction(arity: Int, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { UploadSuccessAction().invoke() }
