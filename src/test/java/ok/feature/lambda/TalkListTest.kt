@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ok.feature.lambda

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.chat.im.ImManager
import app.dialog3.DialogState
import app.flow.FlowRegistry
import app.talk.compose.OnDelete
import app.talk.compose.OnSilence
import app.chat.im.ChatChannel
import app.chat.session.ChatParams
import app.login.WBLoginManager
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import com.ok.intl.feature.im.chat.ChatPageParams
import io.getstream.chat.android.models.User
import misc.Placeholder
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.destroyDrawn
import testing.onMain
import testing.idleUntil
import testing.navHost
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.views
import androidx.compose.ui.platform.ViewRootForTest
import java.time.Duration

/**
 * The Messages tab (`core/im_talk`) under the app's own Application for a logged-in buyer: it
 * connects the chat user, lists the buyer's talks from the chat service (not other people's) with
 * the seller, the post and the last message, and a tap opens the talk's chat page.
 */
@RunWith(RobolectricTestRunner::class)
class TalkListTest {
    /** Records the chat pages the router opens. */
    class ChatPage(private val opened: MutableList<ChatPageParams?>) : SerializableRoute<ChatPageParams>("im/detail", ChatPageParams.serializer()) {
        @Composable
        override fun Content(pathName: String, params: ChatPageParams?, commonParams: CommonParams) {
            opened += params
        }
    }

    /** The activity drawn, destroyed after the test before Koin stops. */
    private var drawn: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        // Leaving the host clears the router's controller, as in NavigationTest.
        destroyDrawn(drawn)
        onMain { AppServices.connection.logout() }
        onMain { (AppServices.restClient.holder.value as WBLoginManager).authService.clear() }
        GlobalContext.stopKoin()
    }

    @Test
    fun listsTheBuyersTalksAndOpensOne() {
        // As ModuleDefinitions kinds 1 and 2 build it.
        loadKoinModules(module { viewModel { TalkListViewModel(get(), Placeholder()) } })
        // Talks on the chat service: two other users chat with each other, then the seller has
        // used the chat, then the buyer writes to her about her lamp.
        onMain { AppServices.connection.connect(User("other-1", "Olga"), { "tk-o1" }) }
        onMain { ChatChannel.open(ChatParams("talk-x", "other-2", "Otto", "", "p-x", "Sofa")).manager.syncTalk("Hello Otto") }
        onMain { AppServices.connection.logout() }
        onMain { AppServices.connection.connect(User("seller-2", "Sue"), { "tk-s2" }) }
        onMain { AppServices.connection.logout() }
        onMain { AppServices.connection.connect(User("buyer-2", "Ben"), { "tk-b2" }) }
        onMain { ChatChannel.open(ChatParams("talk-7", "seller-2", "Sue", "", "p-7", "Desk lamp")).manager.syncTalk("Does it still work?") }
        // The buyer is logged in to the app.
        val login = AppServices.restClient.holder.value as WBLoginManager
        onMain { login.authService.saveLoginInfo(LoginInfo("buyer-2", "tk-7", 1700000000000L, LoginType.EMAIL)) }

        val opened = mutableListOf<ChatPageParams?>()
        // The route as ModuleDefinitions kind 0 builds it.
        val routes = listOf(ChatDatabaseConfig(name = "core/im_talk", talkKey = "messages"), ChatPage(opened))
        val navHost = navHost()
        drawn = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = drawn!!.get()
        activity.setContent {
            navHost(rememberNavController(), "core/im_talk", Modifier, routes, null, currentComposer, 0)
        }
        fun texts() = textsOf(unmergedNodes(activity))
        // Frames are due a frame interval later, so the clock moves on for recomposition.
        val frame = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The rows are a lazy list: they are composed in a layout pass.
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        }
        idleUntil({ texts() }, frame) { texts().containsAll(listOf("Sue", "Desk lamp", "Does it still work?")) }
        assertFalse(texts().contains("Hello Otto"))

        // A tap on the talk opens its chat page with the talk's params.
        tapNearest(unmergedNodes(activity)) { it.says("Sue") }
        idleUntil({ texts() }, frame) { opened.isNotEmpty() }
        val params = opened.last()!!
        assertEquals("talk-7", params.talkId)
        assertEquals("seller-2", params.otherId)
        assertEquals("Sue", params.otherName)
        assertEquals("p-7", params.postId)
        assertEquals("Desk lamp", params.postName)

        // Leaving the screen clears its view model: the talk source stops telling it of talks.
        val talks = (AppServices.connection.holder.value as ImManager).talks
        assertFalse(talks.listeners.isEmpty())
        destroyDrawn(drawn).also { drawn = null }
        assertTrue(talks.listeners.isEmpty())
    }

    @Test
    fun countsUnreadMessagesForTheBadgeAndMutesATalk() {
        // The buyer asks, then the seller answers twice.
        onMain { AppServices.connection.connect(User("buyer-3", "Bo"), { "tk-b3" }) }
        onMain { ChatChannel.open(ChatParams("talk-8", "seller-3", "Sam", "", "p-8", "Bike")).manager.syncTalk("Still for sale?") }
        onMain { AppServices.connection.logout() }
        onMain { AppServices.connection.connect(User("seller-3", "Sam"), { "tk-s3" }) }
        onMain { ChatChannel.open(ChatParams("talk-8", "buyer-3", "Bo", "", "p-8", "Bike")).manager.syncTalk("Yes") }
        onMain { ChatChannel.open(ChatParams("talk-8", "buyer-3", "Bo", "", "p-8", "Bike")).manager.syncTalk("Come by today") }
        onMain { AppServices.connection.logout() }
        onMain { AppServices.connection.connect(User("buyer-3", "Bo"), { "tk-b3" }) }
        val login = AppServices.restClient.holder.value as WBLoginManager
        onMain { login.authService.saveLoginInfo(LoginInfo("buyer-3", "tk-8", 1700000000000L, LoginType.EMAIL)) }

        // The Messages tab's view model, as ModuleDefinitions kind 1 builds it, loads the talks;
        // the two answers are the badge's count.
        val viewModel = onMain { TalkListViewModel(AppServices.hostProvider.getApplication(), Placeholder()) }
        val badge = FlowRegistry.getFlow(0, "UpdateIMUnreadBadgeCount")
        idleUntil { badge.value == 2 }
        assertEquals(2, viewModel.pinnedTalks.value.single().unreadMsgCount)

        // The swipe row's mute reaches the chat service; a talk the list does not hold is refused.
        val talks = (AppServices.connection.holder.value as ImManager).talks
        val handler = TalkListHandler(viewModel, 1)
        onMain { handler(OnSilence(viewModel.pinnedTalks.value.single())) }
        idleUntil { talks.talkMap["talk-8"]?.isMute == true }
        // The talk source tells the list (its listener, added once connected) of the change.
        idleUntil { viewModel.pinnedTalks.value.single().isMute }
        assertTrue(onMain { talks.muteTalk("talk-9", true) }.isFailure)
        // Its delete asks first; confirmed, the talk leaves the service and the list.
        onMain { handler(OnDelete(viewModel.pinnedTalks.value.single())) }
        onMain { (viewModel.mutableState.value as DialogState).onClickConfirm() }
        idleUntil { viewModel.pinnedTalks.value.isEmpty() && badge.value == 0 }
    }
}
