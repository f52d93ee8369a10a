/*
 * Routes Animator callbacks to one of three behaviours chosen by kind. Kind 0 runs a
 * DeferredAction when the animation ends. Kind 1 keeps a scroll view's ScrollState flags and
 * refreshes the view at the end. Any other kind passes an AnimatedView to
 * ScreenFlashUtils.finishAnimation. The target is cast to the type each kind expects, so a
 * mismatched target throws ClassCastException at the first callback that uses it.
 */
package animation.listeners

import android.animation.Animator
import android.widget.FrameLayout
import app.chat.compose.ScreenFlashUtils
import views.AnimatedView
import scroll.ScrollState
import scroll.ScrollViewHolder
import scroll.ScrollViewUtils
import tasks.DeferredAction
import logging.Logger2

internal class TaggedAnimatorListener(val target: Any, val kind: Int) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when(kind) {
            0 -> {

            }
            1 -> {
                val reactScrollViewScrollState: ScrollState = (target as ScrollViewHolder).reactScrollViewScrollState
                // Both flags are cleared at start, so flags left over from an earlier run of the
                // same ScrollState are not seen as this run's result.
                reactScrollViewScrollState.isCanceled = false
                reactScrollViewScrollState.isFinished = false
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when(kind) {
            0 -> {
                Logger2.log("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd")
                (target as DeferredAction).run()
            }
            1 -> {
                // This branch needs a target that is both a FrameLayout and a ScrollViewHolder.
                val scrollView = target as FrameLayout
                val reactScrollViewScrollState: ScrollState = (scrollView as ScrollViewHolder).reactScrollViewScrollState
                reactScrollViewScrollState.isFinished = true
                ScrollViewUtils.updateScrollState(scrollView)
            }
            else -> {
                ScreenFlashUtils.finishAnimation(target as AnimatedView, false)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when(kind) {
            0 -> {

            }
            1 -> {
                val reactScrollViewScrollState: ScrollState = (target as ScrollViewHolder).reactScrollViewScrollState
                // Android calls onAnimationEnd right after a cancel, so isFinished also becomes
                // true and updateScrollState still runs. isCanceled is the flag that tells a
                // cancelled run apart from a finished one. For other kinds, finishAnimation runs
                // twice: first with true, then with false.
                reactScrollViewScrollState.isCanceled = true
            }
            else -> {
                ScreenFlashUtils.finishAnimation(target as AnimatedView, true)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
