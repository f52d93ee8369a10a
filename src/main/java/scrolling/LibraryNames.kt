/*
 * Exposes Compose foundation's scroll state and scroll modifiers as plain functions that take the
 * Composer as an argument, so callers that pass the composer and a changed-flags int themselves
 * can use them. rememberScroll casts a composable lambda to a two-argument function and runs it
 * with the caller's composer, so the remembered state belongs to that caller's composition.
 * pagerScrollingContainer forwards the pager's arguments to the library-internal
 * scrollingContainer modifier, and each loosely typed argument must already be of the library type
 * it is cast to.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package scrolling

// These are the Compose foundation library's scroll API under the names the app's files use.

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.foundation.scrollingContainer

/**
 * The members are static, so Java-style callers reach them without an instance.
 */
object Scrolls {
    /**
     * This must run during composition with the active composer. It passes 0 as the changed flags,
     * and the state starts at position 0, the rememberScrollState default.
     */
    @JvmStatic fun rememberScroll(composer: androidx.compose.runtime.Composer): ScrollState =
        (@androidx.compose.runtime.Composable { androidx.compose.foundation.rememberScrollState() }
            as (androidx.compose.runtime.Composer, Int) -> ScrollState)(composer, 0)
    /**
     * These only apply the library modifier with the given state.
     */
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

/** Compose foundation's Modifier.scrollingContainer (library-internal), as the pager uses it. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@androidx.compose.runtime.Composable
fun pagerScrollingContainer(
    modifier: Modifier, state: androidx.compose.foundation.gestures.ScrollableState, orientation: androidx.compose.foundation.gestures.Orientation,
    enabled: Boolean, reverseScrolling: Boolean, flingBehavior: Any, interactionSource: androidx.compose.foundation.interaction.InteractionSource?, bringIntoViewSpec: Any,
): Modifier = modifier.scrollingContainer(
    state, orientation, enabled, reverseScrolling, flingBehavior as androidx.compose.foundation.gestures.FlingBehavior,
    interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource?, bringIntoViewSpec as androidx.compose.foundation.gestures.BringIntoViewSpec
)
