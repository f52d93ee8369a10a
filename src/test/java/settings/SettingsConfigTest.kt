/*
 * Starts the local backend and loads a Koin module that builds MineViewModel. It then draws the
 * router's nav host in an activity on core/main, with two recording pages and SettingsConfig at
 * core/settings as the routes. fetchSettingsRouteCoroutine is launched on the main dispatcher, and
 * the test idles until the settings entries show. It taps the privacy entry until core/common is
 * drawn, then checks the url and title recorded there. Both recording pages write into one shared
 * list, which the waits and the final assertion read. Each test ends by stopping the backend and
 * the Koin container.
 */
package settings

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.connect.EventEmitterViewModel
import app.mine.net.MineEntranceBuilder
import app.mine.net.MineViewModel
import app.mine.net.fetchSettingsRouteCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.navHost
import testing.offerLocales
import testing.shown
import testing.startBackend
import testing.stopBackend
import testing.tap
import testing.texts
import testing.textsOf

/**
 * The settings page (core/settings) as ModuleDefinitions kind 7 builds it, opened the way the Mine
 * side opens it (fetchSettingsRouteCoroutine) in the router's nav host, with its view model built
 * as DefinitionFactory kind 24 builds it: it lists the setting entries, and the privacy entry
 * opens the link the backend sent in core/common.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["settings"])
class SettingsConfigTest {
    /** Records the url and title it was drawn with. */
    class RecordingRoute(path: String, private val drawn: MutableList<String>) :
        SerializableRoute<JsonObject>(path, JsonObject.serializer()) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            // Each composition appends one line, and a missing url or title becomes the text null
            // through the string template, so a draw with no params adds "<pathName> null null".
            drawn += "$pathName ${params?.get("url")?.jsonPrimitive?.content} ${params?.get("title")?.jsonPrimitive?.content}"
        }
    }

    @After
    fun stop() {
        stopBackend()
        GlobalContext.stopKoin()
    }

    @Test
    fun settingsPageListsTheEntriesAndOpensThePrivacyLink() {
        startBackend()
        loadKoinModules(module {
            viewModel { MineViewModel(emitter = EventEmitterViewModel(), application = get(), mineEntranceBuilder = MineEntranceBuilder()) }
        })
        val drawn = mutableListOf<String>()
        val routes = listOf(RecordingRoute("core/main", drawn), SettingsConfig(namespace = "core/settings"), RecordingRoute("core/common", drawn))
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/main", Modifier, routes, null, currentComposer, 0)
        }
        // Each turn idles the main looper, then offers the packaged locales to the locale hook for
        // this activity, and a time-out names the texts on screen.
        val idleUntil = { done: () -> Boolean ->
            testing.idleUntil(onScreen = { textsOf(texts(activity)) }, afterTurn = { offerLocales(activity) }, done = done)
        }
        idleUntil { drawn.isNotEmpty() }

        // Not awaited: the coroutine only advances as idleUntil turns the main looper.
        CoroutineScope(Dispatchers.Main).launch { fetchSettingsRouteCoroutine() }
        // Customer service marks the list as drawn; the other entries are then checked directly.
        idleUntil { shown(activity, "Customer service") }
        for (entry in listOf("Account and security", "Country and region", "Language", "Privacy policy", "User agreement")) {
            // The entry name is the assertion message, so a failure names the missing entry.
            assertEquals(entry, true, shown(activity, entry))
        }
        // The privacy link comes with the backend's answer, which the page loads when drawn.
        idleUntil {
            // The tap repeats on each turn while the entry is on screen, until the last recorded
            // draw is core/common.
            if (shown(activity, "Privacy policy")) tap(activity, "Privacy policy")
            drawn.last().startsWith("core/common")
        }
        // pathName, then the url and the title taken from the params the settings page sent.
        assertEquals("core/common https://help.marketplace.example/s/privacy Privacy policy", drawn.last())
        // Leaving the host clears the router's controller, and the idle lets that run before the
        // test ends.
        activity.setContent { }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
