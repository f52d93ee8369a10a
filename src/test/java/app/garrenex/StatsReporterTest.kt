/*
 * Checks that StatsReporter.handleNavigationEvent takes only "RNNavigation" events, and that an
 * accepted state which isn't valid JSON leaves no cache entry for its context.
 */
package app.garrenex

import com.facebook.react.bridge.ReactApplicationContext
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.idleTimes

/** The stats reporter takes only React Navigation's state events, and a state it can't read changes nothing. */
@RunWith(RobolectricTestRunner::class)
class StatsReporterTest {
    @After
    fun stopContainer() {
        // Clears the global Koin context so the next test's application can start it again.
        GlobalContext.stopKoin()
    }

    @Test
    fun onlyReactNavigationStatesAreTakenAndABadOneChangesNothing() {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // Any other event source is refused.
        assertFalse(StatsReporter.handleNavigationEvent(context, "WBActionLog", "state", "{}"))
        // Truncated JSON is still accepted by event name.
        assertTrue(StatsReporter.handleNavigationEvent(context, "RNNavigation", "state", "{routes"))
        // Lets deferred handling of the accepted event run before the cache is read.
        idleTimes(10)
        // The cache is keyed by the context's toString().
        assertFalse(StatsReporter.cache.containsKey(context.toString()))
    }
}
