@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package chat.swipe

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import app.AppServices
import app.chat.im.ChatChannel
import app.chat.im.ImManager
import app.chat.session.ChatParams
import app.dialog3.DialogState
import io.getstream.chat.android.models.User
import ok.feature.lambda.ChatDatabaseConfig
import ok.feature.lambda.TalkListViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.currentEntry
import testing.drawHost
import testing.newActivity
import testing.says
import testing.storeSignedUpSession
import testing.views

/**
 * The Messages tab's swipe row: a signed-up user swipes a talk open and taps pin, then
 * mute, then delete, each reaching the chat service; delete asks first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["chat.swipe"], qualifiers = "en-rAE")
class TalkSwipeTest : BackendTurningTest() {

    private fun root() = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().first()

    /** Where the lamp's row text stands, after a layout pass (Robolectric runs none on its own). */
    private fun lamp() = root().measureAndLayoutForTest().let { nodes().first { it.says("Desk lamp") }.positionInRoot }

    private fun touch(action: Int, x: Float, y: Float, down: Long) {
        root().view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        turn()
    }

    /**
     * Drags the row from the right edge to the left until it rests open (its three 60 dp actions
     * shown), then taps [dp] from the right edge; the row closes again.
     */
    private fun swipeAndTap(dp: Int) {
        // A frame after layout, for the row to draw at its measured size (its anchors follow it).
        lamp().also { turn() }
        val (x0, y) = lamp().let { it.x to it.y + 10 }
        val width = root().view.width.toFloat()
        val px = activity.resources.displayMetrics.density
        var down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, width - 5, y, down)
        (1..8).forEach { touch(MotionEvent.ACTION_MOVE, width - 5 - it * width / 10, y, down) }
        touch(MotionEvent.ACTION_UP, width - 5 - 8 * width / 10, y, down)
        waitFor { lamp().x == x0 - 180 * px }
        down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, width - dp * px, y, down)
        touch(MotionEvent.ACTION_UP, width - dp * px, y, down)
        waitFor { lamp().x == x0 }
    }

    @Test
    fun swipedRowPinsMutesAndDeletes() {
        val session = storeSignedUpSession("swiper@mail.example")
        // A seller writes to the user about her lamp on the chat service.
        onMain { AppServices.connection.connect(User("seller-5", "Sue"), { "tk-s5" }) }
        onMain { ChatChannel.open(ChatParams("talk-5", session.userId, "Me", "", "p-5", "Desk lamp")).manager.syncTalk("Still want it?") }
        onMain { AppServices.connection.logout() }
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<ChatDatabaseConfig>()))
        idle()
        onMain { AppServices.router.open("core/im_talk") }
        waitFor { texts().contains("Desk lamp") }
        val talks = (AppServices.connection.holder.value as ImManager).talks

        // Pin, mute and delete stand from right to left.
        swipeAndTap(30)
        waitFor { onMain { AppServices.connection.loadTalks() }.getOrThrow().single().isPinned }
        swipeAndTap(90)
        waitFor { talks.talkMap["talk-5"]?.isMute == true }
        swipeAndTap(150)
        val store = currentEntry().viewModelStore
        val viewModel = store.keys().map { store[it] }.filterIsInstance<TalkListViewModel>().single()
        waitFor { viewModel.mutableState.value is DialogState }
        onMain { (viewModel.mutableState.value as DialogState).onClickConfirm() }
        waitFor { talks.talkMap["talk-5"] == null && !texts().contains("Desk lamp") }
    }
}
