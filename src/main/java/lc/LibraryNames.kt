package lc

// A click of the chat input bar's buttons under the renamed name the hub uses: it runs the caller's
// callback.

class i_2(private val kind: Int, private val onClick: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
