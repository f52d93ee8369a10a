@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kb

// The progress ring's drawing and restart (ComposeUtils.ProgressRing in app/ui/helpers) under the
// renamed names the hub uses.

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Draws the ring: the whole track in [trackColor], then [progress] of a turn from the top in [color], [strokeWidth] dp wide, with round ends when [rounded]. */
class a_2(
    private val color: Long, private val rounded: Boolean, private val progress: Float,
    private val trackColor: Long, private val strokeWidth: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = Stroke(strokeWidth.dp.toPx(), cap = if (rounded) StrokeCap.Round else StrokeCap.Butt)
        drawArc(Color(trackColor.toULong()), 0f, 360f, false, style = stroke)
        drawArc(Color(color.toULong()), -90f, 360f * progress, false, style = stroke)
    }
}

/** Restart of ComposeUtils.ProgressRing with its captured arguments. */
class b_2(
    private val modifier: androidx.compose.ui.Modifier, private val size: Float, private val color: Long, private val trackColor: Long,
    private val strokeWidth: Float, private val rounded: Boolean, private val progress: Float, private val changed: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) = app.ui.helpers.ComposeUtils.ProgressRing(
        modifier, size, color, trackColor, strokeWidth, rounded, progress, composer, androidx.compose.runtime.updateChangedFlags(changed or 1)
    )
}
