package app.compose.util

import account.profile.edit.AccountSettingsDriver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.AppServices
import com.ok.intl.login.settings.account.SupportParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.postToBackend
import testing.says
import testing.storeSignedUpSession

/**
 * The support page (core/support) draws through the first commit's ScreenContentLambda kind 3: with
 * its dialog shown (nothing in the first commit opens it), the message names the signed-in user's
 * email, and Delete deletes the account on the backend and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["account.profile", "app.talk.compose"], qualifiers = "en-rAE")
class SupportDeleteDialogTest : AccountSettingsDriver() {
    class SupportRoute : SerializableRoute<SupportParams>("core/support", SupportParams.serializer()) {
        @Composable
        override fun Content(pathName: String, params: SupportParams?, commonParams: CommonParams) =
            AccountSettingsScreen(params, null, remember { mutableStateOf(true) })
    }

    @Test
    fun supportDialogDeletesTheAccount() {
        val email = "support.gone@mail.example"
        openAccountSettings(storeSignedUpSession(email), SupportRoute())
        val params = hashMapOf("about" to "a", "faq" to "f", "feedback" to "b", "email" to email)
        CoroutineScope(Dispatchers.Main).launch { AppServices.router.openWithParams("core/support", params) }
        idleUntil { nodes().any { it.says("FAQ") } && nodes().any { it.says("The account $email and all its data will be deleted. This can't be undone.") } }
        nodes().first { it.says("Delete") && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { currentRoute() == "core/accountSettings" }
        assertEquals(false, Json.parseToJsonElement(postToBackend("/auth/user/valid/email", """{"email":"$email"}""")).jsonObject["data"]!!.jsonPrimitive.content.toBoolean())
    }
}
