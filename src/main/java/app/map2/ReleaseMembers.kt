@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map2

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogNavigator
import app.lambdas.u0_2
import app.lambdas.v0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

// Library members (lifecycle, coroutines, navigation, animation, interaction) under the renamed
// member names CleanupHandler calls.

/** Lifecycle.removeObserver. */
internal fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)

/** Job.cancel. */
internal fun Job.i(cause: java.util.concurrent.CancellationException?) = cancel(cause)

/** MutableStateFlow's value setter. */
internal fun <T> MutableStateFlow<T>.set(value: T) {
    this.value = value
}

/** MutableState's value, read and written by call. */
internal fun <T> MutableState<T>.getValue(): T = value

internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** NavBackStackEntry.lifecycle. */
internal val NavBackStackEntry.n0: Lifecycle get() = lifecycle

/** The navigator's state, and NavigatorState.markTransitionComplete. */
internal fun DialogNavigator.b(): NavigatorState = this.state

internal fun NavigatorState.b(entry: NavBackStackEntry) = markTransitionComplete(entry)

/** MutableInteractionSource.tryEmit. */
internal fun MutableInteractionSource.b(interaction: Interaction) = tryEmit(interaction)

/** The animations or child transitions of a transition, as a leaving one is removed from them. */
internal class TransitionParts(private val removal: (Any?) -> Unit) {
    fun remove(part: Any?) = removal(part)

    fun n(part: Any?) = removal(part)
}

/** InfiniteTransition's animations (removeAnimation). */
internal val InfiniteTransition.a: TransitionParts
    get() = TransitionParts { removeAnimation(it as InfiniteTransition.TransitionAnimationState<*, *>) }

/** Transition's animations (removeAnimation). */
internal val Transition<*>.i: TransitionParts
    get() = TransitionParts { (this as Transition<Any?>).removeAnimation(it as Transition<Any?>.TransitionAnimationState<*, *>) }

/** Transition's child transitions (removeTransition). */
internal val Transition<*>.j: TransitionParts
    get() = TransitionParts { (this as Transition<Any?>).removeTransition(it as Transition<*>) }

/** A deferred animation's data (its animation), once it has been animated. */
internal val v0_2.b: State<u0_2?>
    get() = object : State<u0_2?> {
        override val value: u0_2? get() = this@b.data?.let { u0_2(it.animation) }
    }

/** SoftwareKeyboardController.hide, as app/map2/ShowMapAction calls it. */
internal fun androidx.compose.ui.platform.SoftwareKeyboardController.a() = hide()
