package dialog

/** What a confirm dialog's buttons do (ok/feature/lambda/ScreenContent kind 2): [onButton] gets 1 (confirm), 2 (cancel) or 3 (the close icon). */
fun interface DialogHost {
    fun onButton(button: Int)
}

/** The confirm dialog's button [button] (1 confirm, 2 cancel, 3 close) telling its [host]. */
class DialogCallback(private val host: DialogHost, private val button: Int) : () -> Unit {
    override fun invoke() = host.onButton(button)
}
