package app.store

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.withContext

/** The analytics client's type. */
interface Analytics

/** Anything that subscribes to a [Dispatcher]'s state. */
interface Subscriber

/** An action that makes a new state from the current one. */
fun interface Reducer<S> {
    fun reduce(state: S): S
}

/**
 * The analytics client's state store: one state per type; actions replace it and every subscriber
 * of that type is handed the new state on its own context.
 */
class Dispatcher {
    private class Subscription(
        val subscriber: Subscriber,
        val type: KClass<*>,
        val context: CoroutineContext,
        val handler: Any,
    )

    private val states = ConcurrentHashMap<KClass<*>, Any>()
    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    fun <S : Any> setState(state: S) {
        states[state::class] = state
    }

    @Suppress("UNCHECKED_CAST")
    fun <S : Any> currentState(type: KClass<S>): S? = states[type] as S?

    /** Applies [action] to the current state of [type] (none: nothing happens) and tells the subscribers. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <S : Any> dispatch(action: Reducer<S>, type: KClass<S>) {
        val state = synchronized(this) {
            val current = states[type] as S? ?: return
            action.reduce(current).also { states[type] = it }
        }
        subscriptions.filter { it.type == type }.forEach { deliver(it, state) }
    }

    /** Subscribes [handler] (a suspend function of the state); [initialState] hands it the current state now. */
    suspend fun subscribe(
        subscriber: Subscriber,
        type: KClass<*>,
        initialState: Boolean,
        context: CoroutineContext,
        handler: Any,
    ) {
        val subscription = Subscription(subscriber, type, context, handler)
        subscriptions.add(subscription)
        if (initialState) states[type]?.let { deliver(subscription, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun deliver(subscription: Subscription, state: Any) = withContext(subscription.context) {
        (subscription.handler as suspend (Any?) -> Any?).invoke(state)
    }
}
