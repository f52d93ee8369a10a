package site

import app.onboarding.PendingSite

/**
 * Lets the user pick a site (country and language) from the site list. Always shown; OnboardingViewModel.canProceed adds its own condition.
 */
object SiteStep : PendingSite {
    override suspend fun shouldShow(): Boolean = true

    override suspend fun onEnter() {}

    override val routes: Array<String>? = null

    override fun toString(): String = "OnboardingSite"
}
