package app.chat.list

// Small lambdas of the hub app/chat/ui/ComposeUtils.kt's messageLoadState (multi-kind in the first
// commit's optimised build; the tree holds them nowhere): only the kinds it builds (its restart, kind 8, is app/emoji/ComposableScreen).

/** Kind 11: the failed message's retry mark runs [action]. */
class ChatListAction(private val kind: Int, private val action: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
