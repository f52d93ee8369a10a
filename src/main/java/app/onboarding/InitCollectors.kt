/*
 * Runs onboarding start-up: first-launch handling in the caller's scope, three site-repository
 * jobs in the view model's scope, then the current step.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *  Запускает второстепенные задачи при инициализации и обрабатывает текущий шаг.
 */
internal class InitCollectors(private val viewModel: OnboardingViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { viewModel.handleInitialLaunch() }

        // These are tied to the view model, not the passed scope, and none is awaited before the
        // step below.
        viewModel.viewModelScope.launch { viewModel.siteRepository.refreshAfterDelay() }
        viewModel.viewModelScope.launch { viewModel.siteRepository.locateCountry() }
        viewModel.viewModelScope.launch { viewModel.siteRepository.refresh(true) }

        viewModel.processStep(viewModel.currentStepFlow.value)
    }
}
