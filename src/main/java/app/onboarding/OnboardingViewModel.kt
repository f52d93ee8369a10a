package app.onboarding

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.map2.MapEventCollector
import app.site.LocaleListException
import app.site.SiteRepository
import sites.SitesLoadingState
import app.auth.flow.DispatchFunction
import app.onboarding2.OnboardingEndStep
import site.SiteStep
import app.util5.ReactUtils
import nav.params.TransitionOptions
import nav.params.WriteMode
import e0.B_2
import app.lambdas.f_2
import queue.ViewModelLazy
import onboarding.OnboardingNotification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import privacy.PrivacyScreenState
import serialization.PrivacyAccessModeSerializerFactory
import welcome.WelcomeStep
import locale.LocaleStep
import hint.HintStep
import com.ok.intl.feature.city.site.data.Site
import com.dortefen.service.api.locale.LanguageInfo
import kotlinx.coroutines.launch

class OnboardingViewModel(private val context: Context, private val siteRepository: SiteRepository): ViewModel() {
    private val tag: String = "OnboardingScreen"
    private val navigator by lazy(PrivacyAccessModeSerializerFactory(4))
    private val stepQueue = ViewModelLazy(7)

    /**
     * Steps are queued in display order and the first one is taken off as the starting value; the
     * rest stay in stepQueue.
     */
    private val currentStep =
        MutableStateFlow<SingleSiteState?>(stepQueue.steps.run {
            addLast(WelcomeStep)
            if (Build.VERSION.SDK_INT >= 33) {
                addLast(OnboardingNotification)
            }
            addLast(LocaleStep)
            addLast(SiteStep)
            addLast(OnboardingEndStep)
            removeFirstOrNull()
        } ?: SiteStep)

    private val currentStepFlow = currentStep
    private val siteState = MutableStateFlow<PrivacyScreenState>(PrivacyScreenState(null, null))
    private val siteStateView = siteState.asStateFlow()
    private val dialogState = siteRepository.uiFlow
    private val sitesFlow = siteRepository.loadingStateRef
    private val selectedFlow = siteRepository.sitesFlow
    private val permissionsFlow = siteRepository.siteFlow
    private val sessionsFlow = MutableStateFlow<List<Any?>>(emptyList())
    private val sessionsView = sessionsFlow.asStateFlow()




    init {

        // Collection runs in viewModelScope, so it lasts until the ViewModel is cleared.
        viewModelScope.launch {
            waitUntilReady()
        }

    }

    private suspend fun waitUntilReady() {
        dialogState.collect(MapEventCollector(this, 11))
    }

    suspend fun processStep(step: SingleSiteState) {
        AppServices.cityNavigator.log(
            tag,
            null,
            msg = DispatchFunction(step, 6)
        )

        // A step that may not proceed ends onboarding through dismiss() and is neither loaded nor
        // shown.
        val proceed = canProceed(step)
        val routes = step.routes
        if (!proceed) {
            dismiss()
            return
        }

        viewModelScope.launch {
            PlaySiteLoadLambda(step)
        }
        // A step with routes navigates away instead of becoming the current step.
        if (routes != null && !routes.isEmpty()) {
            handleActions(routes)

        } else {
            val stepFlow = currentStep

            if (stepFlow.value != step) {
                stepFlow.value = step
            }


        }
        return
    }

    fun dismiss() {
        viewModelScope.launch {

        }
    }
    fun onResult(result: Any, isOnline: Boolean) {
        when (result) {
            is Site -> {
                onSiteSelected(result, isOnline)
            }
            is LanguageInfo -> {
                viewModelScope.launch { ChangeLanguageLambda(this@OnboardingViewModel, result) }
            }
        }
    }
    suspend fun canProceed(step: SingleSiteState): Boolean {
        var proceed = step.shouldShow()
        // HintStep only triggers a state update; its result still comes from shouldShow().
        if (step is HintStep) {
            viewModelScope.launch { SetHintState(this@OnboardingViewModel) }
        } else if (step is LocaleStep) {
            // The locale step is shown only while the repository reports a LocaleListException.
            val isLocaleError = dialogState.value is LocaleListException
            proceed = proceed && isLocaleError
        } else if (step is SiteStep) {
            val state = dialogState.value
            var sitesReady = true
            // The site step waits while the repository holds a locale error or is still loading
            // sites.
            if (state !is LocaleListException && state !is SitesLoadingState) {
            } else {


                sitesReady = false
            }
            proceed = proceed && sitesReady
        }
        return proceed
    }

    fun onSiteSelected(site: Site, isOnline: Boolean) {
        viewModelScope.launch { SelectSiteLambda(this@OnboardingViewModel, site, isOnline) }
    }

    suspend fun handleActions(routes: Array<String>) {
        val loginService = AppServices.restClient

        val holder = AppServices.resourceProvider

        // The first navigated route replaces the stack, later ones are pushed on top.
        var i = 0
        for (args in routes) {
            // "core/login" marks the session logged in and is not navigated to.
            if (args == "core/login") {
                loginService.setLoggedIn(true)
            } else {

                val options = TransitionOptions(if (i == 0) WriteMode.CLEAR else WriteMode.PUSH, B_2.a(f_2.k(0, 0, null, 6), 2), B_2.b(f_2.k(0, 0, null, 6), 2))

                ReactUtils.navigate(holder, args, null, null, options, null)


            }
            // The counter also advances for "core/login", so if it comes first, no route clears
            // the stack and every route is pushed.
            i++


        }
        return
    }
}
