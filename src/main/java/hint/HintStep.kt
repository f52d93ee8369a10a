package hint

import app.onboarding.PendingSite

/**
 * Shows the city hint (its text is set by SetHintState). Always shown; OnboardingViewModel.canProceed adds its own condition.
 */
object HintStep : PendingSite {
    override suspend fun shouldShow(): Boolean = true

    override suspend fun onEnter() {}

    override val routes: Array<String>? = null

    override fun toString(): String = "OnboardingHint"
}
