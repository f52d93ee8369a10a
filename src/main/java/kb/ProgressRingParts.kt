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

/** Restart of ComposeUtils.ProgressRing with its captured arguments: the first commit's app/ui3/ModifierInvoker. */
typealias b_2 = app.ui3.ModifierInvoker
