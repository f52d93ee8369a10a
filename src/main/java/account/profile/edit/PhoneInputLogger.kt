package account.profile.edit

import analytics.AccountEventLogger
import app.AppServices

/**
 * Logs the phone input event on every call, without parameters.
 */
class PhoneInputLogger {
    suspend fun log() {
        AccountEventLogger.logEvent("acc_prof_phone_input", null, AppServices.settingsStore)
    }
}

/** The logging as the coroutine block the phone field launches (app/dispatch9/LambdaDispatcher kind 22). */
@Suppress("UNUSED_PARAMETER")
fun PhoneInputLogger(arity: Int, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { PhoneInputLogger().log() }
