package app.chat.page

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppServices
import app.chat.ChatPageViewModel
import app.chat.im.ChatChannel
import app.chat.im.ImManager
import app.chat.session.ChatParams
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date
import backend.AnalyticsBackend
import com.dortefen.service.api.im.WBMessage
import com.dortefen.service.api.im.payload.WBIMVideoPayload
import message.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.all
import testing.currentEntry
import testing.describes
import testing.drawHost
import testing.newActivity

/**
 * The chat page's session (the first commit's ChatSessionManager and ChatMessageSender):
 * its history comes in pages, newest first, and a text the service refuses is kept as failed and
 * survives the app's stop, and is resent from its card's retry (the first commit's card frame and bubble, SwitchLambda kind 12,
 * ActionDispatcher kind 10, ResendMessageLambda).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.session"], qualifiers = "en-rAE") // its own sandbox: Koin's compose scope is cached per sandbox
class ChatSessionTest : BackendTurningTest() {

    @Test
    fun historyPagesAndARefusedTextIsKeptAsFailedAndResent() {
        val (seller, buyer) = buyerTalksToSeller("session", "talk-s", "post-s")
        val client = ChatClient.instance()
        for (i in 1..25) onMain { Thread.sleep(2); client.sendMessage("messaging", "talk-s", Message(text = "m$i")).await() }

        val params = ChatParams("talk-s", seller.userId, "Sam", "", "post-s", "Lamp")
        val first = onMain { ChatChannel.open(params).sendMessage(20, null) }.getOrThrow()
        assertEquals((25 downTo 6).map { "m$it" }, first.map { it.planText })
        val older = onMain { ChatChannel.open(params).sendMessage(20, first.last()) }.getOrThrow()
        assertEquals((5 downTo 1).map { "m$it" }, older.map { it.planText })

        // Banned from the talk, the buyer's text is refused: it shows, and it is kept as failed.
        onMain { client.banUser(buyer.userId, "messaging", "talk-s", null, null).await() }
        onMain { AppServices.router.openWithParams("im/detail", hashMapOf("talkId" to "talk-s", "postId" to "post-s", "shopId" to seller.userId, "shopName" to "Sam")) }
        waitFor { texts().contains("m25") }
        // The loaded talk is reported shown with its flags (chat_show, ChatViewModel.reportTalk).
        waitFor { AnalyticsBackend.events().any { "eventName=chat_show" in it && "chat_id=talk-s" in it && "infoid=post-s" in it } }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Still there?"))
        waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Still there?" } }
        tap { it.describes("Send") }
        waitFor { texts().contains("Still there?") }
        val cache = (AppServices.connection.holder.value as ImManager).errorCache.value
        waitFor { cache.getMessages("talk-s")?.singleOrNull()?.status == MessageStatus.FAIL }
        assertEquals("Still there?", cache.getMessages("talk-s")!!.single().planText)
        // The app stops (its lifecycle observer's onStop) and the cache is saved: reloaded, the text is still failed.
        app.core2.AppLifecycleObserver().onStop(androidx.lifecycle.ProcessLifecycleOwner.get())
        val reloaded = im.cache.ErrorMsgCacheManager()
        waitFor { kotlinx.coroutines.runBlocking { reloaded.loadFromStorage() }; reloaded.getMessages("talk-s")?.singleOrNull()?.status == MessageStatus.FAIL }
        waitFor { AnalyticsBackend.events().any { "eventName=msg_resend_show" in it && "chat_id=talk-s" in it } }
        assertEquals(25, onMain { client.queryChannel("messaging", "talk-s", 30).await() }.getOrThrow().messages.size)

        // Unbanned, the buyer taps the failed card's retry (its frame, cardview.ClientHelper) and confirms: the text reaches the talk.
        onMain { client.unbanUser(buyer.userId, "messaging", "talk-s").await() }
        val store = currentEntry().viewModelStore
        val page = store.keys().mapNotNull { store[it] }.filterIsInstance<ChatPageViewModel>().single()
        // The hub's retry icon (ComposeUtils.messageLoadState) carries no description: the only clickable with nothing to read.
        tap { SemanticsActions.OnClick in it.config && all(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null || n.config.getOrNull(SemanticsProperties.ContentDescription) != null } }
        onMain { page.repository.eventFlow.value!!.onClickConfirm() }
        waitFor { page.router.messages.value.any { it.planText == "Still there?" && it.status == MessageStatus.SUCCESS } }
        assertEquals("Still there?", onMain { client.queryChannel("messaging", "talk-s", 30).await() }.getOrThrow().messages.last().text)
        assertEquals(emptyList<Any>(), cache.getMessages("talk-s"))

        // The seller's answer, as the client's event hands it to the session, is listed and reported shown.
        val answer = Message(id = "in-1", cid = "messaging:talk-s", text = "Any time", user = User(seller.userId), createdAt = Date())
        onMain { page.repository.getChatInfo()!!.manager.onNewServerMessage(answer) }
        waitFor { texts().contains("Any time") && AnalyticsBackend.events().any { "eventName=msg_show" in it && "msg_id=in-1" in it } }
    }

    @Test
    fun aFailedTextComesWithTheOlderPageItFellIn() {
        val (seller, buyer) = buyerTalksToSeller("older", "talk-o", "post-o")
        val client = ChatClient.instance()
        val cache = (AppServices.connection.holder.value as ImManager).errorCache.value
        for (i in 1..5) onMain { Thread.sleep(2); client.sendMessage("messaging", "talk-o", Message(text = "m$i")).await() }
        val params = ChatParams("talk-o", seller.userId, "Sam", "", "post-o", "Lamp")
        // Banned from the talk, the buyer's text fails between m5 and m6.
        onMain { client.banUser(buyer.userId, "messaging", "talk-o", null, null).await() }
        onMain { Thread.sleep(2); ChatChannel.open(params).sender.sendText("Still there?") }
        waitFor { cache.getMessages("talk-o")?.singleOrNull()?.status == MessageStatus.FAIL }
        onMain { client.unbanUser(buyer.userId, "messaging", "talk-o").await() }
        for (i in 6..25) onMain { Thread.sleep(2); client.sendMessage("messaging", "talk-o", Message(text = "m$i")).await() }

        val first = onMain { ChatChannel.open(params).sendMessage(20, null) }.getOrThrow()
        assertEquals((25 downTo 6).map { "m$it" }, first.map { it.planText })
        val older = onMain { ChatChannel.open(params).sendMessage(20, first.last()) }.getOrThrow()
        assertEquals(listOf("Still there?") + (5 downTo 1).map { "m$it" }, older.map { it.planText })
    }

    /** A failed video (its payload WBIMVideoPayload) is kept as failed through the cache's save and reload too. */
    @Test
    fun aFailedVideoIsKeptThroughASaveAndReload() {
        val cache = im.cache.ErrorMsgCacheManager()
        cache.addMessageWithChange("talk-v", WBMessage.createVideoMessage("tmp-v", "/clips/v1.mp4", MessageStatus.FAIL, "u-v", "", 640, 360))
        onMain { cache.saveToStorage() }
        val reloaded = im.cache.ErrorMsgCacheManager()
        onMain { reloaded.loadFromStorage() }
        assertEquals("/clips/v1.mp4", (reloaded.getMessages("talk-v")?.singleOrNull()?.payload as? WBIMVideoPayload)?.localPath)
    }
}
