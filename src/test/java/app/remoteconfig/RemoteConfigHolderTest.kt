package app.remoteconfig

import android.app.Application
import android.os.Looper
import app.AppServices
import app.data.AppFlags
import app.items2.launchFlag
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dataStore slot's remote-config service: flags read after the defaults XML is written and the config activated. */
@RunWith(RobolectricTestRunner::class)
// The extra instrumented package gives this class its own sandbox, so its slots are its own.
@Config(application = Application::class, instrumentedPackages = ["app.remoteconfig"])
class RemoteConfigHolderTest {
    /** Task listeners run on the main looper, so the work runs on IO while this (main) thread drives the looper. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> onIo(block: suspend () -> T): T {
        val result: Deferred<T> = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", result.isCompleted)
        return result.getCompleted()
    }

    @Test
    fun flagsComeFromTheDefaultsXmlThroughTheSlot() {
        testing.wireLoggingSlots()
        val config = FirebaseRemoteConfig.getInstance()
        onIo { config.setDefaultsAsync(mapOf("city_down_control" to "true")) }
        assertTrue(config.getBoolean("city_down_control"))
        AppServices.dataStore.factory = { RemoteConfigHolder() }

        // launchFlag resolves the slot and waits for fetchAndActivate: no server, nothing new
        // activated. Before that, the defaults from R.xml.remote_config_defaults replace the map.
        onIo { launchFlag() }
        assertFalse(onIo { AppServices.flagsRepository.isEnabled(AppFlags.CITY_DOWN_CONTROL) })
        assertFalse(onIo { AppServices.flagsRepository.isEnabled(AppFlags.ALL_COUNTRY_SWITCH_ENABLED) })

        // Keys are the flag names in lower case.
        onIo { config.setDefaultsAsync(mapOf("city_down_control" to "yes", "all_country_switch_enabled" to "maybe")) }
        assertTrue(onIo { AppServices.flagsRepository.isEnabled(AppFlags.CITY_DOWN_CONTROL) })
        // A value that is not a boolean reads as false.
        assertFalse(onIo { AppServices.flagsRepository.isEnabled(AppFlags.ALL_COUNTRY_SWITCH_ENABLED) })
        assertEquals(false, onIo { config.fetchAndActivate() }.result)
    }

    /** A fetch that fails (no network) activates nothing: the wait ends with false instead of throwing. */
    @Test
    fun aFailedFetchEndsTheWaitWithFalse() {
        val failed = Tasks.forException<Boolean>(java.io.IOException("no network"))
        assertEquals(false, onIo { suspendCancellableCoroutine<Boolean> { TaskResultListener(it, 0).onComplete(failed) } })
    }
}
