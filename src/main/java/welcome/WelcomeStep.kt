package welcome

import app.onboarding.PendingSite

/**
 * The first page: a greeting with a button to go on. Always shown; OnboardingViewModel.canProceed adds its own condition.
 */
object WelcomeStep : PendingSite {
    override suspend fun shouldShow(): Boolean = true

    override suspend fun onEnter() {}

    override val routes: Array<String>? = null

    override fun toString(): String = "OnboardingWelcome"
}
