package app.chat.page

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppServices
import app.chat.ChatScopeComposable
import app.chat.time.timeTip
import chat.timemarker.ChatTimeMarkerItem
import app.login.WBLoginManager
import app.login.bridge.LoginEvent
import com.dortefen.service.api.login.LoginInfo
import io.getstream.chat.android.client.ChatClient
import ok.feature.lambda.ChatDatabaseConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.currentEntry
import testing.describes
import testing.drawHost
import testing.newActivity
import testing.postToBackend
import testing.storeSignedUpSession

/**
 * A buyer writes to a seller about her post: signed up, and connected from the app's
 * start on before any Messages tab, the buyer opens the chat page by its route, types and taps Send;
 * the text shows on the page, the Messages tab lists the talk with the seller's name, and the seller
 * finds it in her talk and on her chat page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.page"], qualifiers = "en-rAE")
class ChatSendTest : BackendTurningTest() {

    /** Signs [email] up and opens the Messages tab, which connects the user to the chat. */
    private fun signUpAndOpenMessages(email: String): LoginInfo {
        val user = storeSignedUpSession(email)
        activity = newActivity()
        val koin = GlobalContext.get()
        drawHost(activity, listOf(koin.get<ChatDatabaseConfig>(), koin.get<ChatScopeComposable>()))
        idle()
        onMain { AppServices.router.open("core/im_talk") }
        waitInRealTime { ChatClient.instance().getCurrentUser()?.id == user.userId }
        return user
    }

    @Test
    fun buyerSendsATextThatTheSellerReceives() {
        val seller = storeSignedUpSession("seller@mail.example")
        // Her name in the user center, as the chat service knows the app's users.
        postToBackend("/ucenter/profile/update", """{"username":"Sam Ortega"}""")
        // The buyer signs up; the login tells the app, whose start connected the chat (no Messages tab yet).
        val buyer = storeSignedUpSession("buyer@mail.example")
        onMain { (AppServices.restClient.holder.value as WBLoginManager).dispatch(LoginEvent.LOGIN_STATE_CHANGE, emptyMap()) }
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<ChatDatabaseConfig>(), GlobalContext.get().get<ChatScopeComposable>()))
        idle()
        waitInRealTime { ChatClient.instance().getCurrentUser()?.id == buyer.userId }

        val params = hashMapOf("postId" to "post-7", "shopId" to seller.userId, "shopName" to "Sam", "postName" to "Red bike")
        onMain { AppServices.router.openWithParams("im/detail", params) }
        waitFor { texts().contains("Sam") }
        val field = nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Is it still available?"))
        waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Is it still available?" } }
        tap { it.describes("Send") }
        waitFor { texts().contains("Is it still available?") }
        // On the Messages tab, the new talk is listed with its post's title and the seller's name.
        onMain { AppServices.router.open("core/im_talk") }
        waitFor { "Message" !in texts() && "Is it still available?" in texts() }
        waitFor { "Red bike" in texts() && "Sam Ortega" in texts() }

        // The seller's side: the buyer signs out (her talk leaves the tab), the seller signs in, and her talks hold the message.
        onMain { AppServices.restClient.getLoginState() }
        waitFor { ChatClient.instance().getCurrentUser() == null && "Is it still available?" !in texts() }
        onMain { (AppServices.restClient.holder.value as WBLoginManager).authService.saveLoginInfo(seller) }
        onMain { AppServices.connection.connect() }
        val talk = onMain { AppServices.connection.loadTalks() }.getOrThrow().single()
        assertEquals(buyer.userId, talk.otherUserInfo.userId)
        assertEquals("Is it still available?", talk.lastMessage?.planText)
        assertEquals("post-7", talk.postId)
        // Her chat page for the talk loads its history.
        onMain { AppServices.router.openWithParams("im/detail", hashMapOf("talkId" to talk.talkId, "postId" to talk.postId, "shopId" to buyer.userId, "shopName" to "Bea")) }
        // The message's card is followed by the time marker of its day.
        val marker = (talk.lastMessage!!.msgUpdateTime.timeTip() as ChatTimeMarkerItem).text.text
        waitFor { texts() == listOf("Bea", "Is it still available?", marker, "Message") }
    }

    @Test
    @Config(instrumentedPackages = ["app.chat"]) // its own sandbox: Koin's compose scope is cached per sandbox
    fun aChatWithOneselfLeavesThePageAndStartsNoTalk() {
        val me = signUpAndOpenMessages("self@mail.example")
        onMain { AppServices.router.openWithParams("im/detail", hashMapOf("postId" to "post-1", "shopId" to me.userId, "shopName" to "Me")) }
        waitFor { currentEntry().destination.route?.substringBefore('?') == "core/im_talk" }
        assertEquals(emptyList<Any>(), onMain { AppServices.connection.loadTalks() }.getOrThrow())
    }
}
