/*
 * Drives a back transition between the last two entries while the source is collected. With more
 * than one entry it resets progress, registers the last and the previous entry, and collects
 * through a multi-callback. If more than one entry still remains afterwards, it clears the flag
 * and finishes on the last entry; cancellation only clears that flag.
 */
package animation

import callbacks.MultiCallback

import java.util.concurrent.CancellationException

import kotlin.Unit

import navigation.Entry

import runtime.FloatState
import runtime.MutableState

import streams.Source

/**
 * Prepares the transition between the last two entries, collects [scope] and then finishes the transition.
 */
suspend fun listSizeCoroutine(
    callback: BackTransition,
    items: MutableState,
    progress: FloatState,
    flag: MutableState,
    scope: Source,
) {
    val last = if ((items.value as List<*>).size > 1) {
        progress.floatValue = 0f
        val entry = (items.value as List<*>).lastOrNull() as Entry?
        callback.add(entry!!)
        callback.add((items.value as List<*>)[(items.value as List<*>).size - 2] as Entry)
        entry
    } else null
    try {
        scope.collect(MultiCallback(items, flag, progress, 8))
        if ((items.value as List<*>).size > 1) {
            flag.setValue(false)
            callback.finish(last!!, false)
        }
    } catch (e: CancellationException) {
        if ((items.value as List<*>).size > 1) {
            flag.setValue(false)
        }
    }
}
