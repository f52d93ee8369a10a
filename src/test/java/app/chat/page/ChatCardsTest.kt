package app.chat.page

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppServices
import app.chat.time.timeTip
import backend.AnalyticsBackend
import chat.timemarker.ChatTimeMarkerItem
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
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
import testing.storeSignedUpSession

/**
 * The chat page's cards: the talk's messages become the first commit's chat cards
 * (app/chat/retry/UpdateCityContinuation): a sent text with its day's time marker, and a tip the
 * chat service holds in the talk as a tip card, reported once shown (msg_tips_show). Tapping the
 * field and sending are reported too (chat_textbox_click, chat_send_click). A tap on an image card
 * opens the gallery with its url, on a video card the player (ActionDispatcher kinds 11 and 14).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["chat.timemarker"], qualifiers = "en-rAE") // own sandbox: Koin's compose scope
class ChatCardsTest : BackendTurningTest() {

    private fun reported(event: String, property: String) =
        AnalyticsBackend.events().any { "eventName=$event" in it && property in it }

    @Test
    fun aSentTextAndATipShowAsCards() {
        val seller = storeSignedUpSession("tip.seller@mail.example")
        val buyer = storeSignedUpSession("tip.buyer@mail.example")
        val koin = org.koin.core.context.GlobalContext.get()
        openMessagesConnectedAs(buyer.userId, koin.get<app.startup3.GalleryDestination>(), koin.get<app.video.VideoPlayerContent>())
        val params = hashMapOf("postId" to "post-3", "shopId" to seller.userId, "shopName" to "Sam")
        onMain { AppServices.router.openWithParams("im/detail", params) }
        waitFor { texts().contains("Sam") }
        val field = nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hello"))
        waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Hello" } }
        tap { it.describes("Send") }
        waitFor { texts().contains("Hello") }

        // The text's card is followed by the time marker of its day.
        val talk = onMain { AppServices.connection.loadTalks() }.getOrThrow().single()
        val sent = onMain { ChatClient.instance().queryChannel("messaging", talk.talkId, 10).await().getOrThrow() }.messages.single()
        val marker = (sent.updatedAt!!.time.timeTip() as ChatTimeMarkerItem).text.text
        // The field keeps its focus, so its placeholder stays hidden.
        assertEquals(listOf("Sam", "Hello", marker), texts())
        waitFor { reported("chat_textbox_click", "chat_id=${talk.talkId}") && reported("chat_send_click", "msg_content=Hello") }

        // The service adds an unblock tip to the talk (and an image and a video); the page opened again shows it and reports it.
        val tip = Message(text = "Sam unblocked you", attachments = listOf(Attachment(type = "tip")), extraData = mapOf("chatTipType" to "UnblockTip"))
        onMain { ChatClient.instance().sendMessage("messaging", talk.talkId, tip).await().getOrThrow() }
        // Then an image and a video.
        val image = Attachment(type = "image", imageUrl = "https://img.example/a.jpg", originalWidth = 100, originalHeight = 100)
        val video = Attachment(type = "video", assetUrl = "https://video.example/v.mp4", thumbUrl = "https://img.example/v.jpg")
        for (a in listOf(image, video)) onMain { Thread.sleep(2); ChatClient.instance().sendMessage("messaging", talk.talkId, Message(attachments = listOf(a))).await().getOrThrow() }
        onMain { AppServices.router.openWithParams("im/detail", HashMap(params + ("talkId" to talk.talkId))) }
        waitFor { texts().contains("Sam unblocked you") }
        assertEquals(listOf("Sam", "Sam unblocked you", "Hello", marker, "Message"), texts())
        waitFor { reported("msg_tips_show", "tips_type=2") }

        // The image's card opens the gallery, the video's (below it) the player.
        fun pictures() = nodes().filter { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config && all(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null || n.config.getOrNull(SemanticsProperties.ContentDescription) != null } }
            .sortedBy { it.boundsInRoot.top }
        waitFor { pictures().size == 2 }
        pictures().first().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { texts().contains("1/1") && descriptions().contains("https://img.example/a.jpg") }
        onMain { activity.onBackPressedDispatcher.onBackPressed() }
        waitFor { pictures().size == 2 }
        pictures().last().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { currentEntry().destination.route.orEmpty().startsWith("core/player") }
        assertEquals(true, currentEntry().arguments.toString().contains("video.example/v.mp4"))
        // Back on the Messages tab, the talk's row names its last message, the video.
        repeat(3) { val page = currentEntry(); onMain { activity.onBackPressedDispatcher.onBackPressed() }; waitFor { currentEntry() !== page } }
        waitFor { texts().contains("[Video]") }
    }
}
