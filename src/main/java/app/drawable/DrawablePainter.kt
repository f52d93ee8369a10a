/*
 * Draws an Android Drawable as a Painter and ties the drawable's lifecycle to being remembered.
 * alphaState serves as an invalidation counter and sizeState holds the packed intrinsic size;
 * onDraw reads the counter, so bumping it schedules a redraw. onRemembered attaches the lazily
 * built callback, shows the drawable and starts it if Animatable. onForgotten and onAbandoned undo
 * these steps in reverse, leaving the drawable with no callback.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.dispatch4.DispatchLambda
import drawscope.DrawScope
import geometry.Size
import graphics.AndroidCanvasKt
import graphics.ColorFilter
import metrics.SizeUtils
import painter.Painter
import runtime.MutableState
import runtime.RememberObserver
import runtime.SnapshotStateKt
import runtime.StructuralEqualityPolicy
import ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {

    /**
     * Built on first use in onRemembered from a DispatchLambda given this painter.
     */
    val callback: Lazy<Drawable.Callback>

    val alphaState: MutableState

    val sizeState: MutableState

    init {
        val tick: MutableState = SnapshotStateKt.mutableStateOf(0, StructuralEqualityPolicy.INSTANCE)

        alphaState = tick
        // loads the shared handler holder
        val lazyHandler = MainHandlerHolder.mainHandler
        // 9205357640488583168L marks an unspecified size
        val size: MutableState = SnapshotStateKt.mutableStateOf(
            Size(
                if (this.drawable.intrinsicWidth >= 0 && this.drawable.intrinsicHeight >= 0) {
                    SizeUtils.packSize(this.drawable.intrinsicWidth, this.drawable.intrinsicHeight)
                } else {
                    9205357640488583168L
                }
            ), StructuralEqualityPolicy.INSTANCE
        )

        sizeState = size
        callback = lazy(DispatchLambda(this, 1))
        // Bounds default to the intrinsic size only when both dimensions are known; onDraw sets
        // them again on every draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }

    }

    /**
     * Returns sizeState's packed value, which is the unspecified-size marker when the drawable has
     * no intrinsic size.
     */
    override fun getIntrinsicSize(): Long = (sizeState.value as Size?)!!.packedValue

    /**
     * Scales 0..1 to 0..255 and clamps: 0.5 gives 127.5, rounded to 128, and 1.2 gives 306,
     * clamped to 255.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        /**
         * @see android.graphics.drawable.Drawable.setAlpha
         */
        drawable.alpha =
            (alpha * 255).roundToInt().coerceIn(
                0,
                255
            )

        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = if (colorFilter == null) null else colorFilter.nativeColorFilter

        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        // 0 and 1 match Android's View layout direction constants for LTR and RTL.
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> {
                0
            }
            LayoutDirection.Rtl -> {
                1
            }
        }
    }

    override fun onForgotten() {
        if (this.drawable is Animatable) {
            (this.drawable as Animatable).stop()
        }

        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onRemembered() {
        drawable.callback = callback.value as Drawable.Callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            (this.drawable as Animatable).start()
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onDraw(d: DrawScope) {
        val contractedColor = d!!.drawContext.canvas
        // reading the tick makes every invalidation trigger a redraw
        (alphaState.value as Number).toInt()

        val width = Size.getWidth(d.size).roundToInt()
        val height = Size.getHeight(d.size).roundToInt()

        // Bounds follow the draw area each frame, rounded to whole pixels, so the drawable fills
        // it.
        drawable.setBounds(0, 0, width, height)
        // restore runs in finally so the save stays balanced even if draw throws.
        try {
            contractedColor!!.save()
            drawable.draw(AndroidCanvasKt.getNativeCanvas(contractedColor))
        } finally {
            contractedColor!!.restore()
        }
    }
}
