package fe

// The chat input bar's idle action button (no text typed) under the renamed name the hub uses: it
// does nothing.

class a_2(private val kind: Int) : Function0<Unit> {
    override fun invoke() {}
}
