/*
 * Checks the registry-wide keyed event emitter through a bare subclass. Each test builds an
 * Emitter, registers suspend actions per enum key and dispatches a payload map. The main looper is
 * then idled so the dispatched actions run before the assertions. The tests cover key routing and
 * unregistering, cancellation of an unfinished dispatch by a newer one, and a throwing action that
 * does not stop the others.
 */
package app.events2

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Looper
import app.AppServices
import logging2.AppLogger
import settings.SettingsProvider
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The services' keyed events, reached through the registry's slots as the app's callers reach them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventEmitterTest {
    private enum class Event { CHANGED, OTHER }

    private class Emitter : EventEmitter()

    @Before
    fun services() {
        /**
         * Both slot factories are set before every test, so each Emitter built afterwards can
         * resolve them from the registry.
         */
        AppServices.registry.logger.factory = { AppLogger() }
        AppServices.registry.hostProvider.factory = { SettingsProvider(RuntimeEnvironment.getApplication()) }
    }

    @Test
    fun dispatchRunsTheActionsOfItsKeyWithThePayload() {
        val emitter = Emitter()
        val received = mutableListOf<Any?>()
        // The action is kept in a value so that the same reference can be passed to unregister
        // later.
        val action: suspend (Map<String, Any?>) -> Unit = { received += it["city"] }
        emitter.register(Event.CHANGED, action)
        emitter.register(Event.OTHER) { received += "other" }

        emitter.dispatch(Event.CHANGED, mapOf("city" to "Lagos"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("Lagos"), received)

        emitter.unregister(Event.CHANGED, action)
        emitter.dispatch(Event.CHANGED, mapOf("city" to "Accra"))
        shadowOf(Looper.getMainLooper()).idle()
        // The list still holds only "Lagos": the unregistered action skipped "Accra", and the
        // OTHER action never ran because its key was not dispatched.
        assertEquals(listOf<Any?>("Lagos"), received)
    }

    @Test
    fun aNewDispatchCancelsTheUnfinishedOne() {
        val emitter = Emitter()
        // The gate keeps the first run suspended, so it is still unfinished when the second
        // dispatch arrives.
        val gate = CompletableDeferred<Unit>()
        val finished = mutableListOf<Any?>()
        emitter.register(Event.CHANGED) {
            gate.await()
            finished += it["n"]
        }
        emitter.dispatch(Event.CHANGED, mapOf("n" to 1))
        // Idling starts the first run, which then waits at gate.await.
        shadowOf(Looper.getMainLooper()).idle()
        emitter.dispatch(Event.CHANGED, mapOf("n" to 2))
        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // Only 2 is recorded: completing the gate resumes the second run, while the first was
        // cancelled before it could add 1.
        assertEquals(listOf<Any?>(2), finished)
    }

    @Test
    fun aFailingActionIsSwallowedWhileTheHostIsNotEnabled() {
        // A release build: the host's package is not debuggable (this build's manifest, a local
        // build's, is); the host is the one the process resolved first.
        val info = AppServices.permissionChecker.application.applicationInfo
        val flags = info.flags
        // Clears only the debuggable bit and keeps every other flag.
        info.flags = flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        try {
            val emitter = Emitter()
            val ran = mutableListOf<String>()
            emitter.register(Event.CHANGED) { throw IllegalStateException("boom") }
            emitter.register(Event.CHANGED) { ran += "second" }
            emitter.dispatch(Event.CHANGED, emptyMap())
            shadowOf(Looper.getMainLooper()).idle()
            // The first action throws, yet the second still runs and dispatch raises nothing.
            assertEquals(listOf("second"), ran)
        } finally {
            // Restores the flags so that later tests see the application info unchanged.
            info.flags = flags
        }
    }
}
