package app.onboarding

/**
 *  Отвечает за выбор первого сайта из списка выбранных.
 */
internal class SelectFirstSite(private val viewModel: OnboardingViewModel) {
    operator fun invoke() {
        // With no selected site this does nothing, and only the first one is passed on.
        viewModel.selectedFlow.value.firstOrNull()?.let { viewModel.onResult(it, false) }
    }
}
