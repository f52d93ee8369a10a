package app.emoji

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.card.LoadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.newActivity
import testing.tapNearest
import testing.unmergedNodes

/**
 * The chat card's send state as its restart (kind 8 of this hub, which messageLoadState names) draws
 * it again: a failed message's retry mark runs the retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.emoji"])
class ComposableScreenTest {
    @Test
    fun theRestartedFailedMarkRetries() {
        var retried = 0
        val activity = newActivity()
        val restart: Function2<Composer, Int, Any?> = ComposableScreen(LoadState.Failed, { retried++ }, 0, 8) as Function2<Composer, Int, Any?>
        activity.setContent { restart(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        tapNearest(unmergedNodes(activity)) { SemanticsActions.OnClick in it.config }
        assertEquals(1, retried)
    }
}
