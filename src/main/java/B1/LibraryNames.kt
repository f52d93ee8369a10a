package B1

import androidx.compose.ui.semantics.semantics

// Compose UI semantics library API (androidx.compose.ui.semantics) under the renamed names the app's files use.

object k_2 {
    /** SemanticsModifierKt.semantics(modifier, mergeDescendants, properties). */
    @JvmStatic fun a(
        modifier: androidx.compose.ui.Modifier,
        mergeDescendants: Boolean,
        properties: Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>,
    ): androidx.compose.ui.Modifier = modifier.semantics(mergeDescendants, properties)
}

typealias o_2 = androidx.compose.ui.semantics.SemanticsNode

/** SemanticsNode(outerSemanticsNode, mergingEnabled, layoutNode, unmergedConfig) (internal constructor). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun o_2(
    node: androidx.compose.ui.Modifier.Node, mergingEnabled: Boolean, layoutNode: androidx.compose.ui.layout.LayoutInfo,
    config: androidx.compose.ui.semantics.SemanticsConfiguration,
): androidx.compose.ui.semantics.SemanticsNode =
    androidx.compose.ui.semantics.SemanticsNode(node, mergingEnabled, layoutNode as androidx.compose.ui.node.LayoutNode, config)
