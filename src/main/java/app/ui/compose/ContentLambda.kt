package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import animation.EnterTransition
import animation.ExitTransition
import bundle.Bundle2
import composable.ComposableLambda
import kotlin.jvm.internal.Lambda
import modifier.Modifier
import runtime.Composer
import runtime.ComposerUtils

/**
 * Restart lambda shared by two composables; [variant] selects which one is re-invoked.
 * Variant 0 renders through [ContentRenderer.render]; variant 1 re-runs [AnimatedVisibility],
 * in which case [content], [controller] and [source] hold the enter transition, exit transition and label.
 */
class ContentLambda private constructor(
    private val variant: Int,
    private val content: Any?,
    private val modifier: Modifier,
    private val visible: Boolean,
    private val controller: Any?,
    private val source: Any?,
    private val content1: ComposableLambda,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes variant 0 and stores content, controller and source in the untyped slots, which invoke
     * later casts back to their declared types.
     */
    constructor(
        content: Function0<Unit>,
        modifier: Modifier,
        visible: Boolean,
        controller: TransitionController,
        source: Bundle2,
        content1: ComposableLambda,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, content, modifier, visible, controller, source, content1, changedFlags, defaultFlags)

    /**
     * Fixes variant 1 and puts enter in content, exit in controller and label in source; this slot
     * order must match the casts in the AnimatedVisibility call below.
     */
    constructor(
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content1: ComposableLambda,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, enter, modifier, visible, exit, label, content1, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The private constructor is only reached through the two secondary ones, so the else
        // branch handles just variant 1.
        when (variant) {
            0 -> {
                // The second argument is converted to Int but the result is discarded, so only the
                // composer is used from the call arguments.
                val composer = p0 as Composer
                (p1 as Number).toInt()
                // ORs in bit 0 before calling updateChangedFlags; for example, changedFlags 6
                // becomes 7, while 7 stays 7.
                val i = ComposerUtils.updateChangedFlags(changedFlags or 1)

                // Each cast matches a constructor parameter type, so a wrong slot order would
                // throw ClassCastException here.
                ContentRenderer.render(
                    content as Function0<Unit>,
                    modifier,
                    visible,
                    controller as TransitionController,
                    source as Bundle2,
                    content1,
                    composer,
                    i,
                    defaultFlags
                )
            }
            else -> {
                val composer = p0 as Composer
                (p1 as Number).toInt()
                // Derives the flags the same way as variant 0, so both restart paths pass the
                // stored defaultFlags unchanged.
                val i = ComposerUtils.updateChangedFlags(changedFlags or 1)

                AnimatedVisibility(
                    visible,
                    modifier,
                    content as EnterTransition,
                    controller as ExitTransition,
                    source as String,
                    content1,
                    composer,
                    i,
                    defaultFlags
                )
            }
        }
        // Returns Unit on both branches.
        return Unit
    }
}
