/*
 * Exposes Compose foundation gesture calls as static methods: a_2 makes anchored dragging
 * horizontal and animates an anchored state to a target, while b_2 hands every scrollable argument
 * on unchanged. The file opts in to ExperimentalFoundationApi for the anchored-draggable calls.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package androidx.compose.foundation.gestures

// Compose foundation gestures library API under the renamed names the app's files use.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.Modifier

/**
 * Both methods take an AnchoredDraggableState keyed by any value. c always drags horizontally. d
 * suspends until the animation to targetValue ends, so it must run in a coroutine.
 */
object a_2 {
    /** Modifier.anchoredDraggable(state, Orientation.Horizontal). */
    @JvmStatic
    fun c(modifier: Modifier, state: AnchoredDraggableState<Any?>): Modifier =
        modifier.anchoredDraggable(state, Orientation.Horizontal)

    /** AnchoredDraggableState.animateTo(targetValue). */
    @JvmStatic
    suspend fun d(state: AnchoredDraggableState<Any?>, targetValue: Any?) = state.animateTo(targetValue)
}

/**
 * state and orientation are nullable here but forced with !!, so a null in either throws
 * NullPointerException. The other nullable arguments pass through as null.
 */
object b_2 {
    /** Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource, bringIntoViewSpec). */
    @JvmStatic
    fun b(
        modifier: Modifier, state: ScrollableState?, orientation: Orientation?, overscrollEffect: androidx.compose.foundation.OverscrollEffect?,
        enabled: Boolean, reverseDirection: Boolean, flingBehavior: FlingBehavior?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, bringIntoViewSpec: BringIntoViewSpec?,
    ): Modifier = modifier.scrollable(state!!, orientation!!, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource, bringIntoViewSpec)
}
