package app.core

/** The listener type that app/compose/content/LambdaDispatcher kind 10 picks out; nothing in the build calls that kind yet. */
interface PromiseRequestListener {
    /** What the listener works with (the chat socket's: its parser); a plain listener has none. */
    val primary: Any? get() = null
}
