/*
 * Fills a curved wedge sized to the draw area, bulging to the left edge in left-to-right layout
 * and to the right edge otherwise.
 */
package app.canvas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

class ArrowShapeDrawer(
    private val color: Long,
    private val direction: LayoutDirection,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val size = scope.size
        val path = Path()
        if (direction == LayoutDirection.Ltr) {
            path.moveTo(size.width, 0f)
            // A control point at minus the width puts the curve's midpoint at x = 0: for width 10
            // and height 20 it passes through (0, 10).
            path.quadraticBezierTo(-size.width, size.height / 2.0f, size.width, size.height)
            path.moveTo(size.width, 0f)
            path.close()
        } else {
            path.moveTo(0f, 0f)
            // This mirrors the left-to-right case: a control point at twice the width brings the
            // midpoint to x = width.
            path.quadraticBezierTo(size.width * 2, size.height / 2.0f, 0f, size.height)
            path.moveTo(0f, size.height)
            path.close()
        }
        // color holds the packed Color value
        scope.drawPath(path, Color(color.toULong()))
    }
}
