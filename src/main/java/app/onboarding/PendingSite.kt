package app.onboarding

/**
 * One onboarding step: whether it is shown, what it does when it becomes the current step, and
 * the routes it navigates to instead of being shown (null or empty: it is shown).
 */
interface PendingSite {
    suspend fun shouldShow(): Boolean

    suspend fun onEnter()

    val routes: Array<String>?
}
