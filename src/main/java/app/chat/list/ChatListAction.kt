package app.chat.list

// Small lambdas of the hub app/chat/ui/ComposeUtils.kt's messageLoadState (multi-kind in the first
// commit's optimised build; the tree holds them nowhere): only the kinds it builds.

/** Kind 11: the failed message's retry mark runs [action]. */
class ChatListAction(private val kind: Int, private val action: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}

/** Kind 8: restart of messageLoadState with the captured state, retry and flags. */
class ChatRestartLambda(
    private val state: app.chat.card.LoadState,
    private val onRetry: Function0<*>,
    private val flags: Int,
    private val kind: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) =
        app.chat.ui.ComposeUtils.messageLoadState(state, onRetry, composer, composeruntime.ComposerUtils.updateChangedFlags(flags or 1))
}
