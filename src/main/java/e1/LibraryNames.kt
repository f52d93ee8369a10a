package e1

// Compose UI graphics drawscope library API (androidx.compose.ui.graphics.drawscope) under the names the app's files use.

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias h_2 = androidx.compose.ui.graphics.drawscope.Stroke

/** a = Fill. */
object g_2 {
    @JvmField val a: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}
