package account.profile.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import backend.UploadBackend
import java.io.File
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import app.core.RsaCrypto
import app.login.WBLoginManager
import app.login.bridge.LoginType
import app.router.RouterState
import backend.AnalyticsBackend
import backend.AuthBackend
import com.dortefen.service.api.login.LoginInfo
import com.ok.intl.login.settings.account.EditProfileParams
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import testing.LocalBackendRule
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.all
import testing.composeRoot
import testing.navHost
import testing.offerLocales
import testing.appliableLocales

/**
 * The profile editor (core/editProfile) under the app's own Application, opened through the router
 * with the params the Mine tab sends and answered by the local backend. The page is the first commit's
 * (b_2.q: EditProfileContent, ProfileScreen for the area code and phone, FieldLambda for the user name):
 * the area codes are the backend's phone patterns (picked in the option sheet, whose confirm button is
 * labelled), the avatar picked (ACTION_PICK) is uploaded, and back with unsaved edits asks to save them:
 * Save sends the edited profile for the signed-up user and leaves. Focus and edits are reported to the analytics backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["account.profile.edit"])
class EditProfileTest {
    /** Records what it was drawn with. */
    class RecordingRoute(path: String, options: BundleOptions, private val drawn: MutableList<String>) :
        SerializableRoute<JsonObject>(path, JsonObject.serializer(), options) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            drawn += "$pathName ${params?.get("items")?.jsonPrimitive?.content} ${params?.get("confirm")?.jsonPrimitive?.content}"
        }
    }

    @get:Rule
    val backend = LocalBackendRule()

    private var activity: ComponentActivity? = null

    /** Turns the main looper until [done] holds, delivering applied app locales as in MineTabTest. */
    private fun idleUntil(done: () -> Boolean) = testing.idleUntil(onScreen = { activity?.let { testing.textsOf(testing.texts(it)) } }, afterTurn = { activity?.let { offerLocales(it, appliableLocales) } }, done = done)

    private fun onMain(block: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { block() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A showing dialog's window (the save popup) is on top, so its nodes come first.
    private fun nodes() = testing.dialogNodes(merged = true) + all(composeRoot(activity!!.window.decorView)!!.semanticsOwner.rootSemanticsNode)

    private fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        config.getOrNull(SemanticsProperties.EditableText)?.text == text

    private fun shows(text: String) = nodes().any { it.says(text) }

    private fun tap(text: String) {
        nodes().first { it.says(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun currentRoute() = RouterState.state.value!!.first.get()!!.currentBackStackEntry?.destination?.route?.substringBefore('?')

    /** Signs a new account up through the backend's register endpoints and stores its session, as the login page does. */
    private fun signUp(email: String): String {
        val done = CompletableDeferred<String>()
        onMain {
            val http = AppServices.http.getConfig()
            http.send(ApiRequest("/auth/user/send/email_code", HttpMethod.POST, body = """{"email":"$email","type":"register"}"""))
            val answer = http.send(ApiRequest("/auth/user/register", HttpMethod.POST,
                body = """{"email":"$email","verifyCode":"${AuthBackend.sentCode(email)}","password":"${RsaCrypto.encryptRsa("pw", AuthBackend.publicKey)}"}"""))
            val data = Json.parseToJsonElement(answer.data!!).jsonObject["data"]!!.jsonObject
            val uid = data["uid"]!!.jsonPrimitive.content
            (AppServices.restClient.holder.value as WBLoginManager).authService
                .saveLoginInfo(LoginInfo(uid, data["tk"]!!.jsonPrimitive.content, System.currentTimeMillis(), LoginType.EMAIL))
            done.complete(uid)
        }
        idleUntil { done.isCompleted }
        return done.getCompleted()
    }

    /** The user center's profile of the signed-in user. */
    private fun headerInfo(): JsonObject {
        val answer = CompletableDeferred<String>()
        onMain { answer.complete(AppServices.http.getConfig().send(ApiRequest("/ucenter/index")).data!!) }
        idleUntil { answer.isCompleted }
        return Json.parseToJsonElement(answer.getCompleted()).jsonObject["data"]!!.jsonObject["headerInfo"]!!.jsonObject
    }

    @Test
    fun editorShowsTheProfilePicksAnAreaCodeAndSavesThroughTheBackend() {
        var editor: EditProfileViewModel? = null
        loadKoinModules(module { viewModel { EditProfileViewModel().also { editor = it } } })
        AnalyticsBackend.reportThreshold = 1
        val drawn = mutableListOf<String>()
        val routes = listOf(
            RecordingRoute("core/mine", BundleOptions.Page, drawn),
            ProfileEditRoute("core/editProfile", EditProfileParams.serializer()),
            RecordingRoute("dialog/core/bottomSheet", BundleOptions.Dialog, drawn),
        )
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        val uid = signUp("ann@mail.example")
        // As WubaMainActivity.onCreate does: messages show on this activity.
        (AppServices.messageNotifier.holder.value as prompt.SheetController).activityRef.value = WeakReference(activity)
        activity.setContent {
            navHost(rememberNavController(), "core/mine", Modifier, routes, null, currentComposer, 0)
        }
        idleUntil { drawn.isNotEmpty() }

        // As EditProfileLambda opens it from the Mine tab.
        onMain {
            AppServices.resourceProvider.openWithParams(
                "core/editProfile",
                hashMapOf("avatar" to "", "userName" to "Ann", "areaCode" to "+901", "phoneNumber" to "55512")
            )
        }
        idleUntil { shows("Ann") && shows("55512") && shows("+901") }
        // A user name takes 4 to 20 characters (ComposeSlotLambda kind 5).
        assertEquals(true, shows("Enter 4 to 20 characters"))

        // The area codes are the backend's phone patterns, one per country.
        idleUntil { editor?.phoneCodes?.value?.isNotEmpty() == true }
        tap("+901")
        idleUntil { drawn.size == 2 }
        assertEquals("dialog/core/bottomSheet +901,+902,+903 Confirm", drawn.last())
        onMain { AppServices.resourceProvider.submit(hashMapOf("selectedPosition" to "1")) }
        idleUntil { shows("+902") }

        // The avatar: a tap asks for an image (ACTION_PICK); the picked one is uploaded to the backend.
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Profile picture") == true }.config[SemanticsActions.OnClick].action!!.invoke()
        val uploads = UploadBackend.images().size
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = File.createTempFile("avatar", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idleUntil { UploadBackend.images().size == uploads + 1 }

        fun edit(old: String, new: String) {
            nodes().first { it.says(old) }.config[SemanticsActions.RequestFocus].action!!.invoke()
            nodes().first { it.says(old) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(new))
            idleUntil { shows(new) }
        }
        edit("Ann", "Beatrice")
        assertEquals(false, shows("Enter 4 to 20 characters"))
        edit("55512", "55513")
        // With unsaved edits the save bar (ComposableScreenLambda kind 3) is enabled.
        assertEquals(true, nodes().any { it.says("Send") && SemanticsProperties.Disabled !in it.config })
        // Back with unsaved edits asks to save them; the popup's Save (the first of the two) saves and goes back.
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shows("Save your changes?") }
        nodes().first { it.says("Save") && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { currentRoute() == "core/mine" }
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        val saved = headerInfo()
        assertEquals(uid, saved["userId"]!!.jsonPrimitive.content)
        assertEquals("Beatrice +902 55513", listOf("username", "areaCode", "phoneNumber").joinToString(" ") { saved[it]!!.jsonPrimitive.content })
        assertEquals(true, saved["avatar"]!!.jsonPrimitive.content.substringAfterLast('/') in UploadBackend.images())
        for (event in listOf("pic_edit_click", "pic_upload_success", "back_click", "phone_code_show", "user_name_click", "user_name_input", "phone_click", "phone_input"))
            idleUntil { AnalyticsBackend.events().any { "eventName=acc_prof_$event" in it } }
        AnalyticsBackend.reportThreshold = 20
    }
}
