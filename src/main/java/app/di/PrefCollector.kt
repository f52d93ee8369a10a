/*
 * One FlowCollector class serves several unrelated flows. kind picks the branch in emit, and that
 * branch casts the untyped slots first, second and third to what it needs. A kind paired with the
 * wrong slots therefore fails only when a value arrives, with a ClassCastException. The branches
 * decode stored login JSON, read a string preference with a default, route action events, track
 * active interactions, forward values in a fixed context, filter pager jumps, and update scroll
 * and back-gesture state. Kind 6 builds a kind 5 collector itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import F0.g0_2
import F0.l0_2
import Pk.d0_2
import androidx.activity.BackEventCompat
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.event.ActionEvent
import app.event.ActionHandler
import app.event.CallbackCollector
import app.event.PrimaryAction
import app.event.SecondaryAction
import app.event.TertiaryAction
import app.gallery.PageFlowFilter
import app.gallery.PagerStateReader
import app.model.GalleryState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

class PrefCollector(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : FlowCollector<Any?> {

    // Forwards each value to the downstream collector inside the given context without dispatching.
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(context, threadContextElements(context), emitRef(downstream), 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Any decoding failure, including malformed JSON, becomes null, so the downstream
            // collector never sees the exception.
            0 -> {
                val jsonString = value as String
                @Suppress("UNCHECKED_CAST")
                val loaded = try {
                    (second as DataPreferences).json.value.decodeFromString(third as KSerializer<Any?>, jsonString)
                } catch (e: Throwable) {
                    null
                }
                (first as FlowCollector<Any?>).emit(loaded)
            }
            // second holds the key name and third the fallback; a missing key emits third.
            1 -> {
                val preferences = value as Preferences
                val prefValue = preferences[stringPreferencesKey(second as String)]
                (first as FlowCollector<Any?>).emit(prefValue ?: third as String?)
            }
            2 -> when (value as ActionEvent) {
                PrimaryAction -> (first as ActionHandler).invoke()
                SecondaryAction -> (second as ActionHandler).invoke()
                TertiaryAction -> (third as ActionHandler).invoke()
            }
            // first is a shared list of interactions still in progress, for example after Press
            // then Release the list is empty again.
            3 -> {
                val element = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val list = first as ArrayList<Interaction>
                // End events remove the start event they carry, so the list keeps only starts
                // without a matching end.
                when (element) {
                    is HoverInteraction.Enter -> list.add(element)
                    is HoverInteraction.Exit -> list.remove(element.enter)
                    is FocusInteraction.Focus -> list.add(element)
                    is FocusInteraction.Unfocus -> list.remove(element.focus)
                    is PressInteraction.Press -> list.add(element)
                    is PressInteraction.Release -> list.remove(element.press)
                    is PressInteraction.Cancel -> list.remove(element.press)
                }
                // The newest remaining interaction, or null when none is active, goes to the
                // launched coroutine.
                val latestInteraction = list.lastOrNull()
                val launchBlock = g0_2(third as l0_2, latestInteraction, null)
                (second as CoroutineScope).launch(block = launchBlock as suspend CoroutineScope.() -> Unit)
            }
            // Set up by the secondary constructor: first is the context, second its thread-context
            // elements, third the downstream emit.
            4 -> emitWithContext(value, first, second, third)
            // Forwards the value only on a large jump away from the current page while the last
            // visible page is before the last image. For example, value 1000 with currentPage 2
            // gives a delta of 998, which exceeds 400, and with last visible index 3 of 10 images
            // (3 < 9) it is emitted.
            5 -> {
                val slideOffset = (value as Number).toInt()
                val threshold = Integer.parseInt("400")
                val pagerState = second as PagerState
                val scrollDelta = slideOffset - pagerState.currentPage
                val lastVisiblePage = pagerState.layoutInfo.visiblePagesInfo.lastOrNull()
                // With no visible pages the index counts as 0.
                val currentLine = lastVisiblePage?.index ?: 0
                if (Math.abs(scrollDelta) > threshold) {
                    if (currentLine < (third as MutableState<GalleryState>).value.images.size - 1) {
                        (first as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            // true starts watching the pager through a kind 5 collector that reports to callback;
            // false calls callback with true at once.
            6 -> {
                val shouldResume = value as Boolean
                val callback = first as (Any?) -> Any?
                if (shouldResume) {
                    val pagerPlaceholder = second as PagerState
                    val pagerFlow = snapshotFlow(PagerStateReader(pagerPlaceholder, 1))
                    d0_2.i(PageFlowFilter(pagerFlow, 0)).collect(PrefCollector(CallbackCollector(1, callback), pagerPlaceholder, third as MutableState<*>, 5))
                } else {
                    callback.invoke(true)
                }
            }
            7 -> {
                val isInView = value as Boolean
                var pagerAtEnd = false
                if (isInView) {
                    // third holds a two-argument predicate given the first visible index and the
                    // layout info.
                    val atEndCheck = (third as MutableState<*>).value as (Any?, Any?) -> Boolean
                    val lazyState = second as LazyListState
                    pagerAtEnd = atEndCheck(lazyState.firstVisibleItemIndex, lazyState.layoutInfo)
                }
                (first as MutableState<Boolean>).value = pagerAtEnd
            }
            else -> {
                // Covers every kind above 7 or below 0.
                val state = value as BackEventCompat
                // Only reacts when the list in first holds more than one entry; a single entry
                // leaves both states unchanged.
                if (((first as MutableState<*>).value as List<*>).size > 1) {
                    (second as MutableState<Boolean>).value = true
                    val progress = state.progress
                    (third as MutableFloatState).floatValue = progress
                }
            }
        }
    }

    private suspend fun emitWithContext(value: Any?, context: Any?, countOrElement: Any?, emitRef: Any?) {
        @Suppress("UNCHECKED_CAST")
        withContextUndispatched(context as CoroutineContext, value, countOrElement as Any, emitRef as suspend (Any?) -> Unit)
    }

    private companion object {
        /**
         * Wraps the downstream emit as a suspend function for withContextUndispatched.
         */
        fun emitRef(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
