package app.home.repository

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.banner.UpdateViewModel
import app.connect.EventEmitterViewModel
import app.home.stream.HomeStreamViewModel
import home.HomeViewModel
import home.PlaceholderContent
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendScreenTest
import testing.navHost
import testing.scrollList
import testing.startBackend
import testing.stopBackend
import testing.tap
import testing.texts

/**
 * The home page's load state through the first commit's HomeFeedSection: with the backend down the
 * page shows its failed (or no-network) section with a retry, and the retry loads the page again;
 * a feed page that fails is loaded again by the footer's retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.home.repository"], qualifiers = "h640dp")
class HomeFeedSectionTest : BackendScreenTest() {
    private fun shown(activity: ComponentActivity, text: String) = texts(activity).any { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    @Test
    fun aFailedHomeLoadShowsTheSectionErrorAndItsRetryLoadsThePage() {
        loadKoinModules(module {
            viewModel { HomeViewModel(homeRepository = HomeRepository(), application = androidApplication(), emitter = EventEmitterViewModel(), regionRepository = get()) }
            viewModel { UpdateViewModel(emitter = EventEmitterViewModel(), application = androidApplication()) }
            viewModel { HomeStreamViewModel(emitter = EventEmitterViewModel(), application = androidApplication()) }
        })
        stopBackend()
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        activity.setContent {
            navHost(rememberNavController(), "core/home", Modifier, listOf(PlaceholderContent("core/home", tag = "home")), null, currentComposer, 0)
        }
        idleUntil { shown(activity, "Retry") }
        val failed = shown(activity, "Couldn't load the home page.") || shown(activity, "No network. Check your connection.")
        org.junit.Assert.assertEquals(true, failed)
        startBackend()
        tap(activity, "Retry")
        idleUntil { shown(activity, "Blue hatchback, 2018, 60 000 km") }
        org.junit.Assert.assertEquals(false, shown(activity, "Retry"))
        // A feed page that fails shows the footer's error; its tap, with the backend back, loads
        // that page (page 2, its last item among them) and then the rest, to the end.
        stopBackend()
        idleUntil {
            scrollList(activity, 100000f)
            shown(activity, "Couldn't load the home page.")
        }
        startBackend()
        tap(activity, "Couldn't load the home page.")
        idleUntil {
            scrollList(activity, 100000f)
            shown(activity, "That's everything for now.")
        }
        org.junit.Assert.assertEquals(true, shown(activity, "Gaming laptop, barely used"))
        activity.setContent { }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
