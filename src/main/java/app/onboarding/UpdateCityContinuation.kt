/*
 * Clears the repository's loading state synchronously, then launches site loading in the view
 * model's scope without waiting for it.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 *  Сбрасывает загрузку и запускает догрузку сайтов.
 */
internal class UpdateCityContinuation(private val viewModel: OnboardingViewModel) {
    operator fun invoke() {
        viewModel.siteRepository.resetLoading()
        viewModel.viewModelScope.launch { viewModel.siteRepository.ensureSitesLoaded() }
    }
}
