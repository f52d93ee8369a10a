package kc

// The chat input bar's parts (ComposeUtils.ChatInputBar in app/ui/helpers) under the renamed names
// the hub uses: which selector the bar shows and its send click.

/** The input selector the bar shows under it. */
sealed class g_2

/** No selector: the keyboard alone ([a] is the value). */
object c_2 : g_2() {
    @JvmField val a: g_2 = this
}

/** The emoji selector. */
object d_2 : g_2()

/** The send click: the bar's text goes to [onMessageSent]. */
class b_2(private val kind: Int, private val onMessageSent: Function1<*, *>, private val value: androidx.compose.ui.text.input.TextFieldValue) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onMessageSent as Function1<String, Any?>).invoke(value.text)
    }
}
