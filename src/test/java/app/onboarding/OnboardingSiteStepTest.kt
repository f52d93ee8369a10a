package app.onboarding

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.site.InitialUiState
import app.site.NoSiteState
import app.site.SiteRepository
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
import site.SiteStep
import testing.idleTimes

/** Onboarding's site step draws the packaged sites as the first commit's site rows (country(language)); a tap chooses that site. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.onboarding", "site"])
class OnboardingSiteStepTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun aSiteRowChoosesItsSite() {
        val created = mutableListOf<OnboardingViewModel>()
        // As KoinDefinition kind 12 and ModuleDefinitions' SiteRepository definition build them.
        loadKoinModules(module { single { SiteRepository(RuntimeEnvironment.getApplication()) }; viewModel { OnboardingViewModel(androidContext(), get()).also(created::add) } })
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.router.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { navHost(rememberNavController(), "core/onboarding", Modifier, listOf(OnboardingDestination("core/onboarding")), null, currentComposer, 0) }
        idleTimes(20)
        val vm = created.single()
        val repository = GlobalContext.get().get<SiteRepository>()
        // After the repository's own lookup, nothing located: the locale step is skipped and the site step lists the packaged sites.
        testing.idleUntil(afterTurn = { testing.offerLocales(activity) }) { repository.uiFlow.value != InitialUiState }
        testing.onMain { repository.ensureSitesLoaded() }
        repository.setUiState(NoSiteState)
        repeat(4) { if (vm.currentStepFlow.value != SiteStep) { vm.dismiss(); idleTimes(20) } }
        assertEquals(SiteStep, vm.currentStepFlow.value)
        val site = repository.sitesFlow.value.last()
        testing.tap(activity, "${site.language?.countryName}(${site.language?.name})"); idleTimes(20)
        // The row hands its site to the view model, which makes it the repository's current site.
        testing.idleUntil(afterTurn = { testing.offerLocales(activity) }) { repository.siteFlow.value == site }
        activity.setContent { }
        idleTimes(20)
    }
}
