package animation

import async.Scope

import kotlin.Unit

import navigation.Entry

import runtime.FloatState
import runtime.MutableState

import swipe.SwipeState

/**
 * Animates [target] towards the entry before the last one at the current progress.
 */
suspend fun lastItemCoroutine(
    owner: Scope,
    items: MutableState,
    progress: FloatState,
    target: SwipeState,
) {
    // Needs at least two entries; with fewer the index is out of bounds.
    val previous = (items.value as List<*>)[(items.value as List<*>).size - 2] as Entry
    // Progress is read once, so later changes do not affect this animation.
    val tempProgress = progress.floatValue
    target.animateTo(tempProgress, previous)
}
