package locale

import app.onboarding.PendingSite

/**
 * Lets the user pick the language of the located country (shown only while the site repository holds several languages for it). Always shown; OnboardingViewModel.canProceed adds its own condition.
 */
object LocaleStep : PendingSite {
    override suspend fun shouldShow(): Boolean = true

    override suspend fun onEnter() {}

    override val routes: Array<String>? = null

    override fun toString(): String = "OnboardingLocale"
}
