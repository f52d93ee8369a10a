package C5

// Compose UI vector path builder (androidx.compose.ui.graphics.vector.PathBuilder) under the
// renamed names the app's files use.

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** PathBuilder() ([kind] 3: the default one). */
fun c_2(kind: Int): PathBuilder = PathBuilder()

/** PathBuilder.moveTo */
fun PathBuilder.k(x: Float, y: Float): PathBuilder = moveTo(x, y)
/** PathBuilder.curveTo */
fun PathBuilder.d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder = curveTo(x1, y1, x2, y2, x3, y3)
/** PathBuilder.curveToRelative */
fun PathBuilder.e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
/** PathBuilder.reflectiveCurveTo */
fun PathBuilder.l(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = reflectiveCurveTo(x1, y1, x2, y2)
/** PathBuilder.reflectiveCurveToRelative */
fun PathBuilder.m(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
/** PathBuilder.close */
fun PathBuilder.c(): PathBuilder = close()
/** PathBuilder.lineTo */
fun PathBuilder.i(x: Float, y: Float): PathBuilder = lineTo(x, y)
/** PathBuilder.horizontalLineTo */
fun PathBuilder.f(x: Float): PathBuilder = horizontalLineTo(x)
/** PathBuilder.horizontalLineToRelative */
fun PathBuilder.g(dx: Float): PathBuilder = horizontalLineToRelative(dx)
/** PathBuilder.verticalLineTo */
fun PathBuilder.n(y: Float): PathBuilder = verticalLineTo(y)
/** PathBuilder.verticalLineToRelative */
fun PathBuilder.o(dy: Float): PathBuilder = verticalLineToRelative(dy)
/** PathBuilder.lineToRelative */
fun PathBuilder.j(dx: Float, dy: Float): PathBuilder = lineToRelative(dx, dy)
/** PathBuilder.nodes */
val PathBuilder.X: List<PathNode> get() = nodes
