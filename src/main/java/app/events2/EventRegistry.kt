package app.events2

/**
 * A source of keyed events: actions registered under a key run each time that key is dispatched.
 */
interface EventRegistry {
    fun register(key: Any, action: suspend (Map<String, Any?>) -> Unit)

    fun unregister(key: Any, action: suspend (Map<String, Any?>) -> Unit)
}
