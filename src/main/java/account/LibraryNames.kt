package account

import app.AppServices
import app.login2.ActionType
import app.rn.bridge.LogMessageSupplier
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The change- and add-password stage's view model under the name ok/feature/lambda/SwitchLambda
 * (kind 13, the change's answer) uses: its tag, its state and its failure handler.
 */
typealias PasswordState = login.LoginViewModel

/**
 * A changed or added password closes the stage with `{result: "true", sence: change|add}` for the
 * settings page (SwitchLambda kind 13 launches it after a code-200 answer).
 */
@Suppress("UNUSED_PARAMETER")
fun PasswordResultTask(result: JSONObject, type: ActionType, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val answer = hashMapOf("result" to "true", "sence" to type.key)
    AppServices.cityNavigator.debug("Login.ChangePwd", null, LogMessageSupplier(answer, 1))
    AppServices.resourceProvider.submit(answer)
}

/** The account's (edit profile's) view model under the name app/map2/LocationCallbackBundle (kind 2) uses. */
typealias AccountViewModel = account.profile.edit.EditProfileViewModel

/** A text for the user from the account pages (LocationCallbackBundle kind 2): shown as a message. */
object TextEvents {
    suspend fun emitText(text: String) = AppServices.deepLinkRouter.showMessage(text)
}

/** The resend countdown after a sent code (SwitchLambda kind 15 launches it): login's CountdownCoroutine. */
@Suppress("UNUSED_PARAMETER")
fun ResendCountdownTask(viewModel: login.VerifyCodeViewModel, unused: Any?): suspend CoroutineScope.() -> Unit =
    { login.CountdownCoroutine(viewModel).run() }
