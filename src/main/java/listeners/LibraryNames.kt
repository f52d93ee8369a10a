package listeners

/** Hears a value (app/dispatch2/DispatchTask kind 20). */
fun interface ValueListener {
    fun onValue(value: Any?)
}
