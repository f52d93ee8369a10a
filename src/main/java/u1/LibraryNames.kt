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

/** A node coordinator (internal) as TaskLambda kind 12 reads it: D0() its tail node, Z its measured size (packed). */
abstract class e0_2 {
    @JvmField var Z: Long = 0L

    abstract fun D0(): androidx.compose.ui.Modifier.Node
}

/** A coordinator as the placement of TaskLambda kind 16 reads it: t0 its wrapped coordinator, o0 its placement scope, k0 its offset; W and X place it with a layer or a layer block. */
abstract class CoordinatorNode : androidx.compose.ui.layout.Placeable() {
    @JvmField var t0: CoordinatorNode? = null
    @JvmField var o0: androidx.compose.ui.layout.Placeable.PlacementScope? = null
    @JvmField var k0: Long = 0L

    abstract fun W(position: Long, zIndex: Float, layer: androidx.compose.ui.graphics.layer.GraphicsLayer)
    abstract fun X(position: Long, zIndex: Float, layerBlock: Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit>?)
}

/** A layout node's measure-pass delegate: [a] the node, a() its outer coordinator. */
class P_2(@JvmField val a: H_2, private val outer: CoordinatorNode) {
    fun a(): CoordinatorNode = outer
}

/** A placement request: H0 its layer block, I0 its layer, J0 its position (packed), K0 its z-index. */
class O_2(
    @JvmField val H0: Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit>?,
    @JvmField val I0: androidx.compose.ui.graphics.layer.GraphicsLayer?,
    @JvmField val J0: Long,
    @JvmField val K0: Float,
)

object K_2 {
    /** requireOwner() (internal): the owner (the Compose view) of a layout node. */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic fun a(node: H_2): Any = (node as androidx.compose.ui.node.LayoutNode).owner ?: error("LayoutNode should be attached to an owner")
}

typealias T_2 = androidx.compose.ui.layout.LayoutCoordinates

/** What a placed callback receives: [a] the coordinates. */
class S_2(@JvmField val a: T_2)

/** A node with a placed callback (TaskLambda kind 17): X.e() gives the callback, if any. */
class p0_2 {
    @JvmField val X = Slot()

    class Slot {
        @JvmField var callback: Function1<S_2, Unit>? = null

        fun e(): Function1<S_2, Unit>? = callback
    }
}
