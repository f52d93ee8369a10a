package analytics

import analytics.core.Configuration2
import android.content.Context
import app.analytics.EventFileStore
import app.store.Dispatcher
import files.FileState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ConnectCallback

/**
 * The event store appends each event to the day's current file, a line each (TaskLambda kind 0);
 * past 400 KB it closes that file (dropping ".tmp") and goes on in a new one with the next index.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["files"])
class EventFileRollTest {
    @Test
    fun aFullEventFileRollsOver() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("roll-test", Context.MODE_PRIVATE)
        val dir = app.getDir("roll-test", Context.MODE_PRIVATE)
        val store = EventFileStore(ConnectCallback(prefs), FileState().apply { directory = dir }, Dispatcher(), Dispatchers.IO, Configuration2())
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        store.saveEvents("a")
        store.saveEvents("b")
        File(dir, "${day}_0.tmp").appendText("x".repeat(409600))
        store.saveEvents("c")
        assertEquals("a\nb" + "x".repeat(409600), File(dir, "${day}_0").readText())
        assertEquals("c", File(dir, "${day}_1.tmp").readText())
        assertEquals(1L, prefs.getLong("analytics.events.file.index", 0))
    }
}
