/*
 * Keeps every argument of a screen render so the render can be replayed on recomposition. Invoking
 * it casts its two parameters to the composer and a number, then calls Screens.render with the
 * stored values, setting the lowest bit of the first flags word before both words pass through
 * Flags.update.
 */
package animation

import components.Screens

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import modifier.Align
import modifier.Chain

import navigation.Navigator

import runtime.Composer
import runtime.Flags

/**
 * Recomposition callback that renders the screen again with the captured arguments.
 */
class ParamBoundLambda(
    val owner: Navigator,
    val name: String,
    val layout: Chain,
    val config: Align,
    val label: String,
    val onSelect: (Any?) -> Unit,
    val onChange: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onRetry: (Any?) -> Unit,
    val onError: (Any?) -> Unit,
    val onResult: (Any?) -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        (changed as Number).toInt()
        Screens.render(
            owner, name, layout, config, label, onSelect, onChange, onDismiss, onRetry,
            onError, onResult, composer, Flags.update(flags or 1), Flags.update(extraFlags),
        )
        return Unit
    }
}
