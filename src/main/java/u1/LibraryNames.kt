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

/** ComposeUiNode.Constructor and Set… updaters (node.UiNodeOps) under their renamed names: b, c modifier, d locals, e measure policy, f key hash. */
@Suppress("UNCHECKED_CAST")
object j {
    @JvmStatic val b: Function0<Any?> get() = node.UiNodeOps.CONSTRUCTOR as Function0<Any?>
    @JvmStatic val c: Function2<*, *, Unit> get() = node.UiNodeOps.SET_MODIFIER
    @JvmStatic val d: Function2<*, *, Unit> get() = node.UiNodeOps.SET_LOCALS
    @JvmStatic val e: Function2<*, *, Unit> get() = node.UiNodeOps.SET_MEASURE_POLICY
    @JvmStatic val f: Function2<Any?, Int, Unit> get() = node.UiNodeOps.SET_KEY_HASH as Function2<Any?, Int, Unit>
}

/** LayoutNode (internal), named by its public LayoutInfo; app/chat/ui/LibraryNames.kt reads its node chain. */
typealias H_2 = androidx.compose.ui.layout.LayoutInfo
typealias t0_2 = androidx.compose.ui.node.SemanticsModifierNode

object n_2 {
    /** The node-walk stack's pop (DelegatableNode.kt): the last node pushed, or null when none is left. */
    @JvmStatic fun b(stack: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>?): androidx.compose.ui.Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)

    /** DelegatableNode's addLayoutNodeChildren (private in the library): queues the child nodes of [node]'s layout node. */
    @JvmStatic fun a(queue: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>, node: androidx.compose.ui.Modifier.Node) {
        Class.forName("androidx.compose.ui.node.DelegatableNodeKt")
            .getDeclaredMethod("addLayoutNodeChildren", androidx.compose.runtime.collection.MutableVector::class.java, androidx.compose.ui.Modifier.Node::class.java)
            .apply { isAccessible = true }.invoke(null, queue, node)
    }
}
