/*
 * One FlowCollector class that acts as many different collectors, chosen by kind. For each kind,
 * owner and extra are cast to the types that branch needs, and each emitted value is cast as well,
 * so a mismatched pairing fails with ClassCastException on the first emit. Kind 8, the default
 * branch and kind 6 (while its predicate holds) pass values on to a downstream collector, and
 * kinds 6 and 7 end collection by throwing. Kinds 10 to 14 keep their memory in owner, so one
 * handler instance must see every emission of its flow.
 */
package map.location

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.chat.startup.AnalyticsTracker
import app.connect.HomeEvent
import app.coroutine.internal.CoroutineContextHolder
import app.home.HomeStats
import app.map2.LatLngLogMessage
import app.AppServices
import app.settings.PreferenceKeys
import app.settings.TextPreference
import app.tasks.RunningTask
import app.tasks.TaskKey
import app.tasks.TaskRegistry
import app.tasks.TaskRunner
import app.views.DisposeView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: kind picks the branch, and owner and extra carry whatever that branch
 * reads or changes.
 */
class MapEventHandler(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 8: runs action on each value, then emits the same value downstream, in that order.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(8, downstream, action)

    /**
     * Kind 7: keeps the first value that matches predicate in result, then stops collection.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(7, predicate, result)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val newTarget = value as LatLng
                // The target is logged before the camera call, so the log records it even if that
                // call is cancelled.
                AppServices.logger.log("MapLocationScreen", null, LatLngLogMessage(newTarget, 3))
                animateCameraTo(owner as CoroutineContextHolder, newTarget, extra as CameraPositionState)
            }
            1 -> {
                val interaction = value as Interaction
                val instance = owner as E0.a_2
                if (interaction is PressInteraction.Press) {
                    // The ripple container is created lazily on the first press
                    var container = instance.n0
                    if (container == null) {
                        container = E0.B_2.a(instance.m0)
                        instance.n0 = container
                    }
                    val hostView = container.a(instance)
                    hostView.b(
                        interaction,
                        instance.Z,
                        instance.q0,
                        instance.r0,
                        (instance.k0.value as c1.w_2).a,
                        (instance.l0.value as E0.h_2).d,
                        instance.s0,
                    )
                    // The host view is kept in o0 so that a later Release or Cancel can call d on
                    // it. If no press was stored, the null-safe call does nothing.
                    instance.o0.value = hostView
                } else if (interaction is PressInteraction.Release) {
                    interaction.press
                    (instance.o0.value as E0.t_2?)?.d()
                } else if (interaction is PressInteraction.Cancel) {
                    interaction.press
                    (instance.o0.value as E0.t_2?)?.d()
                } else {
                    // Interactions that are not press events are passed to Y together with the
                    // scope from extra.
                    instance.Y.g(interaction, extra as CoroutineScope)
                }
            }
            2 -> {
                val interaction = value as Interaction
                val node = owner as E0.x_2
                if (interaction is PressInteraction) {
                    // Presses wait until the node has a valid size
                    if (node.B0) {
                        node.w0(interaction)
                    } else {
                        node.C0.b(interaction)
                    }
                } else {
                    var stateLayer = node.y0
                    if (stateLayer == null) {
                        // The state layer is built only once, on the first non-press interaction,
                        // and u1.g_2.j(node) runs only at that moment.
                        stateLayer = E0.E_2(node.x0 as Function0<*>, node.u0)
                        u1.g_2.j(node)
                        node.y0 = stateLayer
                    }
                    stateLayer.g(interaction, extra as CoroutineScope)
                }
            }
            3 -> {
                val count = (value as Number).toInt()
                // Only a zero or negative count changes uiState. Positive counts leave the message
                // as it was, and copy keeps the other fields.
                if (count <= 0) {
                    val uiState = (owner as AnalyticsTracker).uiState
                    uiState.value = uiState.value.copy(
                        message = (extra as Context).resources.getString(2131820960)
                    )
                }
            }
            4 -> {
                // False values are ignored. When the value is true, the keyboard call is made only
                // if owner is not null, and the call on extra always follows.
                if (value as Boolean) {
                    val keyboard = owner as v1.L0_2?
                    if (keyboard != null) {
                        (keyboard as v1.i0_2).a()
                    }
                    (extra as androidx.compose.ui.focus.b_2).a(8, true, true)
                }
            }
            5 -> {
                (owner as OnConstraintsStateChangedListener)
                    .onConstraintsStateChanged(extra as WorkSpec, value as ConstraintsState)
            }
            6 -> {
                // Forwards values while the predicate holds, then aborts the collection
                var emitted = false
                // A false predicate leaves emitted false, so the first failing value ends the flow
                // and is not forwarded.
                if ((owner as suspend (Any?) -> Boolean)(value)) {
                    (extra as FlowCollector<Any?>).emit(value)
                    emitted = true
                }
                if (!emitted) {
                    throw Qk.a_2(this)
                }
            }
            7 -> {
                // Stores the first matching value and aborts the collection
                if ((owner as suspend (Any?) -> Boolean)(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw Qk.a_2(this)
                }
            }
            8 -> {
                (extra as suspend (Any?) -> Unit)(value)
                (owner as FlowCollector<Any?>).emit(value)
            }
            9 -> {
                val event = value as HomeEvent
                val stats = extra as HomeStats
                if (event == HomeEvent.Default) {
                    val listState = owner as p0.y_2
                    val position = listState.a
                    // Stats are refreshed only when both position counters read 0. Otherwise i is
                    // called on the list state with 0, and stats are not refreshed.
                    if (position.c.d() == 0 && position.e.d() == 0) {
                        stats.refresh()
                    } else {
                        p0.y_2.i(listState, 0)
                    }
                } else if (event is HomeEvent.ScrollTo) {
                    // Every ScrollTo event passes its index and a fixed 350L to stats. Any other
                    // event type is ignored.
                    stats.scrollTo(event.index, 350L)
                }
            }
            10 -> {
                val keys = value as List<TaskKey>
                val registry = owner as TaskRegistry
                // Starts a task for every new key
                val added = keys.filterTo(ArrayList(keys.size)) { !registry.tasks.value.containsKey(it) }
                for (key in added) {
                    (extra as CoroutineScope).launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = TaskRunner(registry, key, null),
                    )
                }
                // Cancels and forgets the tasks whose keys are gone
                val removed = registry.tasks.value.keys.filter { !keys.contains(it) }
                for (key in removed) {
                    val task = registry.tasks.value[key] as? RunningTask
                    task?.job?.cancel(null)
                }
                // The removed keys are dropped only after their jobs are cancelled. update applies
                // the change atomically to the map's current value.
                registry.tasks.update { it - removed.toSet() }
            }
            11 -> {
                val interaction = value as Interaction
                val interactions = owner as ArrayList<Interaction>
                if (interaction is k0.d_2) {
                    // The list tracks the interactions still open: k0.d_2 adds one, and k0.e_2
                    // removes the one it refers to through a.
                    interactions.add(interaction)
                } else if (interaction is k0.e_2) {
                    interactions.remove(interaction.a)
                }
                (extra as MutableState<Boolean>).value = !interactions.isEmpty()
            }
            12 -> {
                val pair = value as Pair<Int, Int>
                val index = pair.first
                val size = pair.second
                val sizes = owner as LinkedHashMap<Int, Int>
                sizes[index] = size
                // Sums the sizes stored for lower indices, then adds this size. Example: with
                // sizes {0: 10, 1: 20}, the pair (2, 30) gives 10 + 20 + 30 = 60. A repeated index
                // replaces its earlier size.
                val offset = sizes.filterKeys { it < index }.values.sum() + size
                (extra as ((Float) -> Unit)?)?.invoke(offset.toFloat())
            }
            13 -> {
                val ids = value as List<Int>
                // When owner is null, the whole list is skipped.
                val disposeView = owner as DisposeView?
                if (disposeView != null) {
                    ids.forEach {
                        // Each id is added to state before the callback runs. An id therefore
                        // reaches the callback at most once for a given DisposeView, even if it
                        // appears again in a later list.
                        if (!disposeView.state.contains(it)) {
                            disposeView.state.add(it)
                            (extra as ((Int) -> Unit)?)?.invoke(it)
                        }
                    }
                }
            }
            14 -> {
                val target = value as Offset
                val animatable = owner as Animatable<Offset, *>
                // Vertical jumps are animated, everything else snaps
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (extra as CoroutineScope).launch(block = y0.B_2(animatable, target, null))
                } else {
                    animatable.snapTo(target)
                }
            }
            else -> {
                val preferences = value as H2.b_2
                // The text preference is read as a nullable String and wrapped before it is
                // emitted, so a missing key is passed on as null inside TextPreference.
                val preference = TextPreference(preferences.c(PreferenceKeys.text) as String?)
                (owner as FlowCollector<Any?>).emit(preference)
            }
        }
    }
}
