/*
 * Exercises DataPreferences over the Robolectric application, each test on its own store name so
 * values from one test never reach another. The tests cover string and boolean round trips,
 * removal by an empty string or by remove, a stored login whose JSON is cut short, and the check
 * against use off the main thread.
 */
package app.di

import android.app.Application
import com.dortefen.service.api.login.LoginInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The preference stores behind the app's key-value settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataPreferencesTest {
    /**
     * A getter, so the application is read at each use rather than when the test object is built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun valuesRoundTripAndAnEmptyStringRemovesTheKey() = runBlocking {
        val prefs = DataPreferences(app, "ok_test-values")
        prefs.setString("city", "Lagos")
        prefs.setBoolean("granted", true)
        assertEquals("Lagos", prefs.getString("city", "none"))
        assertEquals(true, prefs.getBoolean("granted", false))
        // Storing an empty string removes the key, so the default "none" comes back instead of "".
        prefs.setString("city", "")
        assertEquals("none", prefs.getString("city", "none"))
        prefs.remove("granted")
        assertEquals(false, prefs.getBoolean("granted", false))
    }

    @Test
    fun aStoredLoginThatDoesNotDecodeReadsAsNone() = runBlocking {
        val prefs = DataPreferences(app, "ok_test-login")
        assertEquals(null, prefs.load(LoginInfo.serializer()))
        // The text stops after "userId":, so it cannot decode, and load gives null instead of
        // throwing.
        prefs.setString("login_info", "{\"userId\":")
        assertEquals(null, prefs.load(LoginInfo.serializer()))
    }

    @Test
    fun useOffTheMainThreadIsRefused() {
        val prefs = DataPreferences(app, "ok_test-thread")
        var failure: Throwable? = null
        // The exception is caught on the worker and kept, because one thrown there would never
        // reach the test thread; join makes the stored value visible before the assertion.
        val worker = Thread { failure = runCatching { prefs.checkMainThread() }.exceptionOrNull() }
        worker.start()
        worker.join()
        assertTrue(failure is IllegalStateException)
    }
}
