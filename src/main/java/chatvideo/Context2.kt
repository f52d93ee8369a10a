package chatvideo

/** The default click of a card with none (kind 3: chat/card/compose/CardScaffoldContent's retry): does nothing. */
class Context2(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
