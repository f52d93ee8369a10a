/*
 * Runs a queue of onboarding steps and exposes site, locale, hint and language state from a site
 * repository as flows for the UI. The queue is filled once at construction, and its head becomes
 * the current step. processStep checks each step with canProceed, then either navigates the step's
 * routes or publishes the step as current; when a step may not be shown it calls dismiss, which
 * hands the queue to ProcessQueueLambda. Whether the locale and site steps proceed depends on the
 * repository's current dialog state.
 */
package app.onboarding

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.auth.flow.DispatchFunction
import app.site.LocaleListException
import app.site.SiteRepository
import app.site.SingleSiteState
import app.onboarding2.OnboardingEndStep
import site.SiteStep
import nav.params.TransitionOptions
import nav.params.WriteMode
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import onboarding.OnboardingNotification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import privacy.PrivacyScreenState
import welcome.WelcomeStep
import locale.LocaleStep
import hint.HintStep
import com.ok.intl.feature.city.site.data.Site
import com.dortefen.service.api.locale.LanguageInfo
import kotlinx.coroutines.launch

class OnboardingViewModel(internal val context: Context, internal val siteRepository: SiteRepository): ViewModel() {
    private val tag: String = "OnboardingScreen"
    /**
     * Holds the steps still to come. The step taken off the head at construction is no longer in
     * it.
     */
    internal val stepQueue = ArrayDeque<PendingSite>()

    private val currentStep =
        MutableStateFlow<PendingSite>(stepQueue.run {
            addLast(WelcomeStep)
            if (Build.VERSION.SDK_INT >= 33) {
                addLast(OnboardingNotification.INSTANCE)
            }
            addLast(LocaleStep)
            addLast(SiteStep)
            addLast(OnboardingEndStep.INSTANCE)
            removeFirstOrNull()
        } ?: SiteStep)

    val currentStepFlow = currentStep.asStateFlow()
    internal val hintState = MutableStateFlow<PrivacyScreenState>(PrivacyScreenState(null, null))
    val hintStateView = hintState.asStateFlow()
    val dialogState = siteRepository.uiFlow
    val sitesFlow = siteRepository.loadingStateRef
    val selectedFlow = siteRepository.sitesFlow
    val permissionsFlow = siteRepository.siteFlow
    private val sessionsFlow = MutableStateFlow<List<LanguageInfo>>(emptyList())
    val sessionsView = sessionsFlow.asStateFlow()




    init {

        // Launched separately so that the collect inside waitUntilReady does not hold back the
        // start of InitCollectors.
        viewModelScope.launch {
            waitUntilReady()
        }
        viewModelScope.launch { InitCollectors(this@OnboardingViewModel)(this) }

    }

    private suspend fun waitUntilReady() {
        // A single located site is selected, and its language and country applied, as soon as the
        // repository reports it.
        dialogState.collect { if (it is SingleSiteState) siteRepository.selectSite(it.site, true) }
    }

    /** Loads the languages of the current country from the locale service for the locale step. */
    suspend fun handleInitialLaunch() {
        sessionsFlow.value = AppServices.siteDataSource.loadLanguages()
    }

    /**
     * Logs the step, then either drops it and advances through dismiss, or starts
     * PlaySiteLoadLambda for it. If the step carries a non-empty routes array, those routes are
     * navigated and the current step is left unchanged. The current step is written only when it
     * differs from the step passed in.
     */
    suspend fun processStep(step: PendingSite) {
        AppServices.cityNavigator.log(
            tag,
            null,
            block = DispatchFunction(step, 6)
        )

        // canProceed runs before anything else, and for a HintStep it also launches SetHintState.
        val proceed = canProceed(step)
        val routes = step.routes
        if (!proceed) {
            dismiss()
            return
        }

        viewModelScope.launch {
            PlaySiteLoadLambda(step)()
        }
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
        // Moves on to the next queued step.
        viewModelScope.launch { ProcessQueueLambda(this@OnboardingViewModel)() }
    }
    /**
     * Results that are neither a Site nor a LanguageInfo are ignored.
     */
    fun onResult(result: Any, isOnline: Boolean) {
        when (result) {
            is Site -> {
                onSiteSelected(result, isOnline)
            }
            is LanguageInfo -> {
                viewModelScope.launch { ChangeLanguageLambda(this@OnboardingViewModel, result)(this) }
            }
        }
    }
    /**
     * Starts from the step's own shouldShow answer and can only narrow it. A LocaleStep needs the
     * dialog state to be a LocaleListException, and a SiteStep needs it to be neither that nor a
     * SingleSiteState. A HintStep keeps shouldShow's answer but also launches SetHintState without
     * waiting for it.
     */
    suspend fun canProceed(step: PendingSite): Boolean {
        var proceed = step.shouldShow()
        if (step is HintStep) {
            viewModelScope.launch { SetHintState(this@OnboardingViewModel)() }
        } else if (step is LocaleStep) {
            val isLocaleError = dialogState.value is LocaleListException
            proceed = proceed && isLocaleError
        } else if (step is SiteStep) {
            val state = dialogState.value
            var sitesReady = true
            // The site step is skipped while the repository holds several languages for the located
            // country (the locale step picks one) or a single located site.
            if (state !is LocaleListException && state !is SingleSiteState) {
            } else {


                sitesReady = false
            }
            proceed = proceed && sitesReady
        }
        return proceed
    }

    fun onSiteSelected(site: Site, isOnline: Boolean) {
        viewModelScope.launch { SelectSiteLambda(this@OnboardingViewModel, site, isOnline)(this) }
    }

    suspend fun handleActions(routes: Array<String>) {
        val loginService = AppServices.restClient

        val holder = AppServices.resourceProvider

        // The first navigated route replaces the stack, later ones are pushed on top.
        var i = 0
        for (args in routes) {
            // The login route does not navigate, yet the counter still advances. For routes
            // ["core/login", "home"], "home" therefore opens with PUSH rather than CLEAR.
            if (args == "core/login") {
                loginService.setLoggedIn(true)
            } else {

                // Zero-length fades make the transition instant.
                val options = TransitionOptions(if (i == 0) WriteMode.CLEAR else WriteMode.PUSH, fadeIn(tween(0)), fadeOut(tween(0)))

                holder.openWithParams(args, null, null, options, null)


            }
            i++


        }
        return
    }
}
