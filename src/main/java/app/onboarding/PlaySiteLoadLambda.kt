package app.onboarding

/**
 *  Вызывает play() у переданного состояния.
 */
internal class PlaySiteLoadLambda(private val state: PendingSite) {
    suspend operator fun invoke() {
        // This uses whatever coroutine invokes it and has no scope of its own.
        state.onEnter()
    }
}
