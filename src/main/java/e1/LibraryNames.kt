package e1

// Compose UI graphics drawscope library API (androidx.compose.ui.graphics.drawscope) under the names the app's files use.

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias h_2 = androidx.compose.ui.graphics.drawscope.Stroke

/** a = Fill. */
object g_2 {
    @JvmField val a: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}

/** `Stroke(width, miter, cap, join)` with the $default mask (2 = miter, 4 = cap, 8 = join, 16 = path effect); cap and join by their values (0 Butt/Miter, 1 Round, 2 Square/Bevel). */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): androidx.compose.ui.graphics.drawscope.Stroke =
    androidx.compose.ui.graphics.drawscope.Stroke(
        width,
        if (mask and 2 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultMiter else miter,
        if (mask and 4 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultCap else when (cap) { 1 -> androidx.compose.ui.graphics.StrokeCap.Round; 2 -> androidx.compose.ui.graphics.StrokeCap.Square; else -> androidx.compose.ui.graphics.StrokeCap.Butt },
        if (mask and 8 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultJoin else when (join) { 1 -> androidx.compose.ui.graphics.StrokeJoin.Round; 2 -> androidx.compose.ui.graphics.StrokeJoin.Bevel; else -> androidx.compose.ui.graphics.StrokeJoin.Miter },
    )
