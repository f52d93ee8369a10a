package noop

/** A click that does nothing (kind 9: the connection bar swallows taps). */
class NoOpActions(val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
