package app.onboarding

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.site.InitialUiState
import app.AppServices
import app.dispatch.DispatchType
import app.items2.MainViewModel
import app.items2.NavigationSuccess
import app.router.RouterState
import app.site.LocaleListException
import app.site.SiteRepository
import com.ok.intl.feature.city.site.data.Site
import kotlinx.coroutines.flow.first
import locale.LocaleStep
import nav.params.CommonParams
import network.SerializableRoute
import onboarding.OnboardingNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import routing2.RouteRegistry
import welcome.WelcomeStep
import app.file.pages.grantAsked
import testing.idleTimes
import testing.idleTurn
import testing.offerLocales

/**
 * Onboarding under the app's own Application (its slots set by its own factories): the route drawn
 * through the router's nav host, its view model driven step by step to the end, which lands on
 * core/main; the first-launch flag MainViewModel reads sends the next start to core/main.
 */
// The extra instrumented package gives this class its own sandbox: its slots (router, a signed-out
// login service) are its own, not those other tests resolved.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.onboarding"])
class OnboardingTest {
    class RecordingRoute(path: String, private val drawn: MutableList<String>) : SerializableRoute<Unit>(path) {
        @Composable
        override fun Content(pathName: String, params: Unit?, commonParams: CommonParams) {
            drawn += pathName
        }
    }

    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    private fun idle() = idleTimes(20)

    private var activity: ComponentActivity? = null

    /**
     * Runs [block] on the main dispatcher, turning the main looper until it ends. An applied app
     * locale is delivered to the locale hook as WubaMainActivity.onConfigurationChanged does:
     * Robolectric's activity reports no applied app locale,
     * so the packaged countries' locales are offered; the hook takes only the one being applied.
     */
    private fun <T> onMain(block: suspend () -> T): T =
        testing.onMain(turn = { idleTurn { activity?.let { offerLocales(it) } } }, block = block)

    @Test
    fun onboardingRunsFromWelcomeToMainAndTheNextStartGoesToMain() {
        val app = RuntimeEnvironment.getApplication()
        val created = mutableListOf<OnboardingViewModel>()
        // As KoinDefinition kind 12 and ModuleDefinitions' SiteRepository definition build them.
        loadKoinModules(module {
            single { SiteRepository(app) }
            viewModel { OnboardingViewModel(androidContext(), get()).also { created += it } }
        })
        // The first start chooses onboarding and clears the flag it reads.
        val first = MainViewModel(RouteRegistry(emptyList<Any>()))
        assertEquals("core/onboarding", onMain { (first.uiState.first { it is NavigationSuccess } as NavigationSuccess).startDestination })

        val drawn = mutableListOf<String>()
        val routes = listOf(OnboardingDestination("core/onboarding"), RecordingRoute("core/main", drawn), RecordingRoute("core/login", drawn))
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.router.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        activity.setContent {
            navHost(rememberNavController(), "core/onboarding", Modifier, routes, null, currentComposer, 0)
        }
        idle()
        val vm = created.single()
        assertEquals(WelcomeStep, vm.currentStepFlow.value)

        vm.dismiss(); idle()
        assertEquals(OnboardingNotification.INSTANCE, vm.currentStepFlow.value)

        // The located country has two languages: the locale step offers them.
        val repository = GlobalContext.get().get<SiteRepository>()
        // The repository's own site lookup answers first (its request waits for the app locale).
        testing.idleUntil(afterTurn = { offerLocales(activity) }) { repository.uiFlow.value != InitialUiState }
        val countries = onMain { AppServices.siteDataSource.getSupportCountries2() }
        val ae = countries.first { it.code == "AE" }
        repository.setUiState(LocaleListException(ArrayList(ae.languages.map { Site(ae, it) })))
        // Allow asks the system for the notification permission; its answer moves on.
        testing.tap(activity, "Allow"); idle()
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), grantAsked(activity))
        assertEquals(LocaleStep, vm.currentStepFlow.value)

        // Picking Arabic applies it through the locale service; the site step is skipped and the
        // end step replaces onboarding with core/main, then opens core/login.
        vm.onResult(ae.languages.first { it.language == "ar" }, true)
        val locale = onMain {
            while (AppServices.siteDataSource.loadLocale().language != "ar") kotlinx.coroutines.delay(10)
            AppServices.siteDataSource.loadLocale()
        }
        assertEquals("ar" to "AE", locale.language to locale.country)
        val navController = RouterState.state.value!!.first.get()!!
        val stack = { navController.currentBackStack.value.mapNotNull { it.destination.route?.substringBefore('?') } }
        testing.idleUntil(onScreen = stack, afterTurn = { offerLocales(activity) }) { stack() == listOf("core/main", "core/login") }
        assertEquals(true, drawn.contains("core/main"))

        // The next start reads the same flag in the same store and goes to core/main.
        assertEquals(false, onMain { AppServices.imageLoader.provideStore(DispatchType.PRODUCT, null).getBoolean("LAUNCH_FIRST", true) })
        val next = MainViewModel(RouteRegistry(emptyList<Any>()))
        assertEquals("core/main", onMain { (next.uiState.first { it is NavigationSuccess } as NavigationSuccess).startDestination })
        activity.setContent { }
        idle()
    }
}
