// Stand-in for Stream Chat's finite state machine (io.getstream.chat.android.core.internal.fsm,
// stream-chat-android, not served here): holds one state and moves it on each event by the
// transition its table gives for the pair, or by the default handler when the table has none.
package io.getstream.chat.android.core.internal.fsm

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow

class FiniteStateMachine<S : Any, E : Any>(
    initialState: S,
    private val transitions: Map<KClass<out S>, Map<KClass<out E>, (S, E) -> Any?>>,
    private val defaultHandler: (S, E) -> Any?,
) {
    private val mutableState = MutableStateFlow(initialState)

    /** The current state. */
    val state: S get() = mutableState.value

    /** Moves to the state the transition for (current state, [event]) returns. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun sendEvent(event: E) {
        val current = mutableState.value
        val transition = transitions[current::class]?.get(event::class) ?: defaultHandler
        mutableState.value = transition(current, event) as S
    }

    companion object {
        /** A machine set up by [builder] (the initial state, the default handler and the table). */
        operator fun <S : Any, E : Any> invoke(builder: FSMBuilder<S, E>.() -> Unit): FiniteStateMachine<S, E> =
            FSMBuilder<S, E>().apply(builder).build()
    }
}

/** A machine's setup, as its table lambda fills it. */
class FSMBuilder<S : Any, E : Any> {
    lateinit var initialState: S

    /** Runs for an event the current state has no transition for. */
    var entryAction: (S, E) -> Any? = { state, _ -> state }

    /** Each state's transitions, by event class. */
    val transitions: MutableMap<KClass<out S>, Map<KClass<out E>, (S, E) -> Any?>> = linkedMapOf()

    fun build(): FiniteStateMachine<S, E> = FiniteStateMachine(initialState, transitions.toMap(), entryAction)
}
