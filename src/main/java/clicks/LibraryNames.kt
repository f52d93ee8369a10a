package clicks

/** A click that runs [action] (kind 27: the reset-password link). */
class ClickWrappers(val kind: Int, val action: Function0<*>) : Function0<Unit> {
    override fun invoke() { action.invoke() }
}
