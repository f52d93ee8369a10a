package u1

// Compose UI node library API (androidx.compose.ui.node) under the renamed names the app's files use.

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw

/** Type of ComposeUiNode.Constructor (() -> ComposeUiNode; ComposeUiNode is @PublishedApi internal, so its element type is left open). */
typealias p_2 = Function0<*>

/** Type shared by the ComposeUiNode.Set… updaters (ComposeUiNode.(V) -> Unit; receiver left open, see above). */
typealias i_2 = Function2<*, *, Unit>

typealias o_2 = androidx.compose.ui.node.DelegatingNode

object g_2 {
    @JvmStatic fun <T> f(node: androidx.compose.ui.node.CompositionLocalConsumerModifierNode, local: androidx.compose.runtime.CompositionLocal<T>): T =
        node.currentValueOf(local)

    @JvmStatic fun j(node: androidx.compose.ui.node.DrawModifierNode) = node.invalidateDraw()
}
