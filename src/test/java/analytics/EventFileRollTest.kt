/*
 * Two tests drive an EventFileStore built on its own preferences file and directory, then read its
 * files back by today's yyyyMMdd date to see where each saved event landed. The store keeps its
 * file index in those preferences, so each test uses separate names. The second test checks that a
 * save which throws does not stop later saves.
 */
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
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun aFullEventFileRollsOver() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("roll-test", Context.MODE_PRIVATE)
        val dir = app.getDir("roll-test", Context.MODE_PRIVATE)
        val store = EventFileStore(ConnectCallback(prefs), FileState().apply { directory = dir }, Dispatcher(), Dispatchers.IO, Configuration2())
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        store.saveEvents("a")
        store.saveEvents("b")
        // The padding is written straight into the open file, taking it to 409603 bytes: 3 bytes
        // of events plus 409600 (400 × 1024). The next save therefore has to roll over to a new
        // file.
        File(dir, "${day}_0.tmp").appendText("x".repeat(409600))
        store.saveEvents("c")
        // A newline goes before each event except a file's first, so none sits between "b" and the
        // padding, and "c" starts the new file without one.
        assertEquals("a\nb" + "x".repeat(409600), File(dir, "${day}_0").readText())
        assertEquals("c", File(dir, "${day}_1.tmp").readText())
        // The roll moves the stored file index from 0 to 1.
        assertEquals(1L, prefs.getLong("analytics.events.file.index", 0))
    }

    @Test
    fun aSaveThatFailsLetsTheNextSaveRun() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("fail-test", Context.MODE_PRIVATE)
        // The events subfolder is never created, so the first save cannot open its file.
        val dir = File(app.getDir("fail-test", Context.MODE_PRIVATE), "events")
        val store = EventFileStore(ConnectCallback(prefs), FileState().apply { directory = dir }, Dispatcher(), Dispatchers.IO, Configuration2())
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // The folder is missing, so opening the file fails.
        assertTrue(runCatching { store.saveEvents("a") }.isFailure)
        dir.mkdirs()
        // If the failed save had left the store stuck, this call would hang; the timeout fails the
        // test after 5 seconds instead.
        withTimeout(5000) { store.saveEvents("b") }
        assertEquals("b", File(dir, "${day}_0.tmp").readText())
    }
}
