package animation

import async.Scope

import kotlin.Unit

import navigation.Entry

import swipe.Locks
import swipe.SnapTask
import swipe.SwipeState

/**
 * Animates [target] by a positive fraction, or snaps it to [item] when the fraction is zero.
 */
suspend fun scrollFractionCoroutine(
    owner: Scope,
    fraction: Float,
    target: SwipeState,
    item: Entry,
) {
    // A negative fraction neither animates nor snaps.
    if (fraction > 0f) target.animateTo(fraction, target.currentState.value)
    if (fraction != 0f) return
    val snap = target.anchors ?: return
    // Already settled on the item, so no lock is taken.
    if (target.targetState.value == item && target.currentState.value == item) return
    Locks.withLock(target.mutex, SnapTask(target, item, snap, null))
}
