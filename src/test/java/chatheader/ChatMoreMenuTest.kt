package chatheader

import app.AppServices
import app.chat.ChatPageViewModel
import app.chat.im.ImManager
import backend.AnalyticsBackend
import io.getstream.chat.android.client.ChatClient
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.currentEntry
import testing.all
import testing.describes
import testing.says

/**
 * The chat page's more list (TalkFunctionRef kinds 10 and 11, app/chat4's more trackers): More
 * opens it and reports it with the talk's flags; its rows are the chat's settings
 * (app/chat/SettingsItemsLoader): Mute mutes the talk on the chat service and its row is then on,
 * and Block bans the seller from the talk; Call dials the seller's phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["chatheader"], qualifiers = "en-rAE") // its own sandbox
class ChatMoreMenuTest : BackendTurningTest() {
    private fun reported(name: String, vararg props: String) =
        AnalyticsBackend.events().any { e -> "eventName=$name" in e && props.all { it in e } }

    private fun isOn(title: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.ToggleableState) != null && all(n).any { it.says(title) } }
        .config[SemanticsProperties.ToggleableState] == ToggleableState.On

    @Test
    fun moreListMutesBlocksUnblocksAndCallDials() {
        val seller = buyerTalksToSeller("more", "talk-m", "1002").first
        val client = ChatClient.instance()
        val talks = (AppServices.connection.holder.value as ImManager).talks
        // The tab's list loads it again, as a pull to refresh does.
        onMain { talks.loadTalks() }
        assertEquals(true, talks.talkMap.containsKey("talk-m"))
        onMain { AppServices.router.openWithParams("im/detail", hashMapOf("talkId" to "talk-m", "postId" to "1002", "shopId" to seller.userId, "shopName" to "Sam")) }
        waitFor { texts().contains("Sam") }

        tap { it.describes("More") }
        waitFor { reported("chat_more_click", "chat_id=talk-m") && reported("chat_more_list_show", "list_show=unmute,unpin,unblock") }
        tap("Mute")
        waitFor { reported("chat_more_list_click", "list_click=mute") }
        val page = currentEntry().viewModelStore.let { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance<ChatPageViewModel>().single()
        waitFor { page.repository.talkState.value.isMute }
        assertEquals(true, onMain { client.queryChannel("messaging", "talk-m", 10).await() }.getOrThrow().muted)

        // The row closed the list (kind 11); opened again, its Mute row is on, and Block blocks the seller.
        assertEquals(false, page.dataSource.loadingState.value)
        tap { it.describes("More") }
        waitFor { texts().contains("Mute") && isOn("Mute") && !isOn("Block") }
        tap("Block")
        waitFor { page.repository.talkState.value.isBanned && reported("chat_more_list_click", "list_click=block") }
        // Unblocked again, the page shows the unblock tip (ChatState.Unblock, ChatEventCollector kind 1).
        tap { it.describes("More") }
        waitFor { texts().contains("Block") && isOn("Block") }
        tap("Block")
        waitFor { !page.repository.talkState.value.isBanned && texts().contains("You unblocked this user") }

        // The post's card brings the seller's phone: Call opens the dialer with it (SwitchThunk kind 26).
        waitFor { descriptions().contains("Call") }
        tap { it.describes("Call") }
        assertEquals("tel:+97145550102", shadowOf(activity).nextStartedActivity.dataString)
        waitFor { reported("chat_phone_click", "chat_id=talk-m") }
    }
}
