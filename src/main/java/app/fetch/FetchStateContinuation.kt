package app.fetch

/** The onboarding fetch step onboarding/ActionCoroutine runs, written from its call. */
interface FetchStateContinuation {
    suspend fun run()
}
