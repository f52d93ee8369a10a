/*
 * Routes a Drawable's invalidate and schedule callbacks by kind. Kind 0 serves a DrawablePainter
 * and the main-looper handler, kind 1 forwards to another Drawable.Callback in target, and any
 * other kind forwards to a DrawableHost. Kind 1 always ignores invalidation and drops scheduling
 * calls while target is null, as it is after the no-argument constructor.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import drawables.DrawableHost
import geometry.Size
import metrics.SizeUtils

class DrawableCallbackProxy(
    var target: Any?,
    val kind: Int
) : Drawable.Callback {

    private fun detachDrawable(drawable: Drawable) {}

    constructor(): this(null, 1)

    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            // Bumping the painter's alphaState counter makes its onDraw, which reads it, run
            // again; sizeState is recomputed because the drawable's intrinsic size may have
            // changed.
            0 -> {
                val thisLocal = (this.target as DrawablePainter?)!!

                thisLocal.alphaState.value = (thisLocal.alphaState.value as Number).toInt() + 1
                // loads the shared handler holder
                val lazyHandler = MainHandlerHolder.mainHandler

                val painterDrawable = thisLocal.drawable
                // 9205357640488583168L marks an unspecified size
                thisLocal.sizeState.value = Size(
                    if (painterDrawable.intrinsicWidth >= 0 && painterDrawable.intrinsicHeight >= 0) {
                        SizeUtils.packSize(painterDrawable.intrinsicWidth, painterDrawable.intrinsicHeight)
                    } else {
                        9205357640488583168L
                    }
                )
            }
            1 -> {

            }

            else -> {
                return (target as DrawableHost?)!!.invalidateSelf()
            }
        }
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, l: Long) {
        when (kind) {
            // Posts at uptime l on the handler held lazily by MainHandlerHolder;
            // unscheduleDrawable removes the runnable from that same handler.
            0 -> {
                ((MainHandlerHolder.mainHandler as Lazy<*>).value as Handler).postAtTime(runnable, l)
            }
            1 -> {
                val callback = target as Drawable.Callback?
                callback?.scheduleDrawable(drawable, runnable, l)
            }

            else -> {

                (target as DrawableHost?)!!.scheduleSelf(runnable, l)
            }
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (kind) {
            0 -> {
                ((MainHandlerHolder.mainHandler as Lazy<*>).value as Handler).removeCallbacks(runnable)
            }
            1 -> {
                val callback = target as Drawable.Callback?
                callback?.unscheduleDrawable(drawable, runnable)
            }

            else -> {

                (target as DrawableHost?)!!.unscheduleSelf(runnable)

            }
        }
    }

}
