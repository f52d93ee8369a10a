package ui.modifier

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.newActivity
import testing.tap

/**
 * The debounced click the login screen's background and the discount card take (ComposedClickable):
 * a second tap within the interval is dropped, one after it is taken.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebounceClickTest {
    @Test
    fun aTapWithinTheIntervalIsDropped() {
        var taken = 0
        val activity = newActivity()
        activity.setContent { Text("Clear", Modifier.debounceClickable(intervalMs = 3000L) { taken++ }) }
        tap(activity, "Clear")
        tap(activity, "Clear")
        assertEquals(1, taken)
        Thread.sleep(3100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        tap(activity, "Clear")
        assertEquals(2, taken)
    }
}
