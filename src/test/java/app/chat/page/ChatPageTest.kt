package app.chat.page

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.chat.ChatPageViewModel
import app.chat.ChatScopeComposable
import app.chat.info.ChatInfoRepository
import app.chat.media.ScreenViewModel
import app.chat.retry.ChatViewModel as RetryChatViewModel
import app.chat3.ChatViewModel
import app.image8.ImageItem
import com.ok.intl.feature.im.chat.ChatPageParams
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import scopedproviders.ScopedProviderLambda
import java.time.Duration
import testing.BlankPage
import testing.currentEntry
import testing.destroyDrawn
import testing.onMain
import testing.idleUntil
import testing.navHost
import testing.describes
import testing.textsOf
import testing.unmergedNodes

/**
 * The chat page (`im/detail`) under the app's own Application, opened through the router for a
 * talk with a seller: it names the seller, a typed message is sent through the chat service and
 * shown, and the service holds it in the talk's channel with both members; coming back to the page
 * reads what came in while it was away.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPageTest {
    /** The activity drawn, destroyed after the test before Koin stops. */
    private var drawn: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        // Leaving the host clears the router's controller, as in NavigationTest.
        destroyDrawn(drawn)
        onMain { AppServices.connection.logout() }
        GlobalContext.stopKoin()
    }

    @Test
    fun sendsAMessageToTheSellerAndShowsIt() {
        // The chat scope as app/config/ConfigBlock kind 2 registers it, with the bodies of
        // KoinDefinition kinds 26-29 and ScopedProviderLambda(0/1).
        loadKoinModules(module {
            scope(named("CHAT_SCOPE")) {
                scoped { ChatInfoRepository() }
                factory { ChatViewModel(get(), get()) }
                factory { ScreenViewModel(get(), get()) }
                factory { RetryChatViewModel(get(), get()) }
                factory { params -> ScopedProviderLambda(0)(this, params) as ImageItem }
                factory { params -> ScopedProviderLambda(1)(this, params) as ChatPageViewModel }
            }
        })
        // The seller wrote first about her post; then the buyer connects and has pinned the talk.
        val client = ChatClient.instance()
        fun connect(id: String) = onMain { AppServices.connection.logout(); AppServices.connection.connect(User(id, id.take(3)), { "tk-$id" }) }
        connect("seller-1")
        onMain { client.createChannel("messaging", "talk-9", listOf("seller-1", "buyer-1"), mapOf("postId" to "p-9", "postName" to "Red bike")).await() }
        onMain { client.sendMessage("messaging", "talk-9", Message(text = "Hi Bea")).await() }
        connect("buyer-1")
        onMain { client.pinChannel("messaging", "talk-9").await() }
        fun unread() = onMain { client.queryChannel("messaging", "talk-9", 10).await().getOrThrow() }.unreadCount
        assertEquals(1, unread())

        // The route as KoinDefinition kind 25 builds it.
        val routes = listOf(BlankPage(), ChatScopeComposable("im/detail", ChatPageParams.serializer()))
        val navHost = navHost()
        drawn = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = drawn!!.get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        fun texts() = textsOf(unmergedNodes(activity))
        // Frames are due a frame interval later, so the clock moves on for recomposition.
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        // Opened as OpenTalkDetailAction opens it from the talk list.
        val params = hashMapOf("postId" to "p-9", "talkId" to "talk-9", "shopId" to "seller-1", "shopName" to "Sam", "postName" to "Red bike", "shopAvatar" to "")
        assertTrue(onMain { AppServices.router.openWithParams("im/detail", params) })
        idleUntil({ texts() }, frame) { texts().contains("Hi Bea") }
        // Opening the page loads the talk's flags and marks it read.
        idleUntil({ unread() }, frame) { unread() == 0 }
        val store = currentEntry().viewModelStore
        val page = store.keys().mapNotNull { store[it] }.filterIsInstance<ChatPageViewModel>().single()
        assertTrue(page.repository.talkState.value.isPinned)

        // Nothing can be sent before something is typed; then the message is sent and listed.
        fun typed() = unmergedNodes(activity).firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText) }.text
        fun sendButton() = unmergedNodes(activity).first { it.describes("Send") }.parent!!
        val before = texts()
        sendButton().config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { frame() }
        assertEquals(before, texts())
        val field = unmergedNodes(activity).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Is it still available?"))
        idleUntil({ texts() }, frame) { typed() == "Is it still available?" }
        sendButton().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil({ texts() }, frame) { texts().contains("Is it still available?") }
        assertEquals("", typed())

        // The service holds it in the talk's channel, from the buyer, with the seller as member.
        val channel = onMain { client.queryChannel("messaging", "talk-9", 10).await().getOrThrow() }
        assertEquals(listOf("Hi Bea", "Is it still available?"), channel.messages.map { it.text })
        assertEquals("buyer-1", channel.messages.last().user.id)
        assertEquals(setOf("buyer-1", "seller-1"), channel.members.map { it.user.id }.toSet())
        assertEquals("Red bike", channel.extraData["postName"])
    
        // The seller answers while the buyer is away; back online, the page lists the talk again.
        connect("seller-1")
        onMain { client.sendMessage("messaging", "talk-9", Message(text = "Yes, it is")).await() }
        connect("buyer-1")
        idleUntil({ texts() }, frame) { texts().contains("Yes, it is") }

        // Away from the page, the seller's next message stays unread with the one that came while
        // the buyer was offline; back on the page, the talk is read.
        drawn!!.pause().stop()
        connect("seller-1")
        onMain { client.sendMessage("messaging", "talk-9", Message(text = "Still there?")).await() }
        connect("buyer-1")
        assertEquals(2, unread())
        drawn!!.start().resume()
        idleUntil({ unread() }, frame) { unread() == 0 }
    }
}
