@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("UNCHECKED_CAST")

package draggable

// Compose foundation gestures library API (androidx.compose.foundation.gestures) under the names the app's files use.

typealias AnchoredDraggableState = androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>

/** DraggableAnchors { key at position } from the collected anchors. */
fun MapDraggableAnchors(config: anchors.AnchorsConfig): androidx.compose.foundation.gestures.DraggableAnchors<Any?> =
    androidx.compose.foundation.gestures.DraggableAnchors<Any> { config.positions.forEach { (key, position) -> key!! at position } }
        as androidx.compose.foundation.gestures.DraggableAnchors<Any?>

/** AnchoredDraggableState(initialValue, anchors, ...) starting at the anchor at 0 (the resting one). */
fun AnchoredDraggableState(
    anchors: androidx.compose.foundation.gestures.DraggableAnchors<Any?>,
    velocityThreshold: () -> Float,
    positionalThreshold: (Float) -> Float,
    snapAnimationSpec: androidx.compose.animation.core.AnimationSpec<Float>,
    decayAnimationSpec: androidx.compose.animation.core.DecayAnimationSpec<Float>,
): androidx.compose.foundation.gestures.AnchoredDraggableState<Any?> =
    androidx.compose.foundation.gestures.AnchoredDraggableState(
        anchors.closestAnchor(0f), anchors, positionalThreshold, velocityThreshold, snapAnimationSpec, decayAnimationSpec,
    )
