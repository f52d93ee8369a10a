@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1

// Compose ui's internal focus event helpers under the renamed name TalkFunctionRef kind 6 calls
// (the file suppression lets it reach them).

import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes

/** The focus event helpers: f a node's focus state, n a target's event nodes refreshed. */
internal object d_2 {
    @JvmStatic fun f(node: androidx.compose.ui.focus.FocusEventModifierNode): androidx.compose.ui.focus.FocusState = node.getFocusState()
    @JvmStatic fun n(node: androidx.compose.ui.focus.FocusTargetNode) = node.refreshFocusEventNodes()
}

/** FocusStateImpl (internal in the library): its Inactive. */
object FocusStateImpl {
    @JvmField val Inactive: androidx.compose.ui.focus.FocusState = androidx.compose.ui.focus.FocusStateImpl.Inactive
}
