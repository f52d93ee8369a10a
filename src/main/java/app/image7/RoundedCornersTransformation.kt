/*
 * Frames a bitmap in a filled rounded border. The output is grown by radius on every side, and the
 * outer rounded rect is filled with color. The image is then drawn clipped to an inner rounded
 * rect, inset by radius. The key returned by a() includes all three constructor values.
 */
package app.image7

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import k5.i_2
import o5.BitmapTransformation as b_2

class RoundedCornersTransformation(
    private val radius: Float,
    private val color: Int,
    private val cornerRadii: FloatArray
) : b_2() {

    /**
     * The key reflects the radius, colour and corner radii of this instance.
     */
    private val key = "${this::class.qualifiedName}(radius=$radius,color=$color,cornerRadii=${cornerRadii.contentToString()})"

    init {
        // Path.addRoundRect takes an x and a y radius for each of the four corners, so any other
        // length is rejected when the object is built.
        require(cornerRadii.size == 8) {
            "cornerRadii must have 8 values (for 4 corners, each with [x,y])."
        }
    }

    override fun a(): String = key

    override fun b(bitmap: Bitmap, source: i_2): Bitmap {
        // For example, a 100×80 bitmap with radius 10 gives a 120×100 output, and the image is
        // later drawn from (10,10) to (110,90).
        val width = bitmap.width + (radius.toInt() * 2)
        val height = bitmap.height + (radius.toInt() * 2)
        val output = bitmap.config?.let { Bitmap.createBitmap(width, height, it) }
        val canvas = output?.let { Canvas(it) }

        val borderPaint = Paint().apply {
            this.color = this@RoundedCornersTransformation.color
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val outerRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val outerPath = Path().apply {
            addRoundRect(outerRect, cornerRadii, Path.Direction.CW)
        }
        canvas?.drawPath(outerPath, borderPaint)

        val innerRect = RectF(
            radius,
            radius,
            width - radius,
            height - radius
        )
        // Each corner radius is reduced by the border width, so the inner curve follows the outer
        // one.
        val innerCornerRadii = cornerRadii.map { it - radius }.toFloatArray()
        val innerPath = Path().apply {
            addRoundRect(innerRect, innerCornerRadii, Path.Direction.CW)
        }

        val paint = Paint().apply {
            isAntiAlias = true
        }

        // Saving before clipping and restoring afterwards keeps the clip from affecting any later
        // drawing on this canvas.
        canvas?.save()
        canvas?.clipPath(innerPath)
        canvas?.drawBitmap(bitmap, radius, radius, paint)
        canvas?.restore()

        return output!!
    }
}
