/*
 * A drawing function for a canvas: it paints a circle in firstColor, then a ring in secondColor of
 * width strokeWidthDp, both with radius half of b1.e_2.c(canvas.h()).
 */
package app.compose2

import com.google.android.gms.internal.measurement.v1_2

class DualLineCanvas(
    @JvmField val strokeWidthDp: Float,
    @JvmField val firstColor: Long,
    @JvmField val secondColor: Long
) : Function1<e1.d_2, Unit> {

    override fun invoke(canvas: e1.d_2) {
        val minDimension: Float = b1.e_2.c(canvas.h())
        val half = 2f
        // Filled circle first, then the stroked outline on top.
        v1_2.d(canvas, this.firstColor, minDimension / half, 0L, null, 124)
        val outlineRadius: Float = b1.e_2.c(canvas.h()) / half
        // canvas.P converts the stroke width before it goes into the outline style.
        val style = e1.h_2(canvas.P(this.strokeWidthDp), 0.0f, 0, 0, 30)
        v1_2.d(canvas, this.secondColor, outlineRadius, 0L, style, 108)
    }
}
