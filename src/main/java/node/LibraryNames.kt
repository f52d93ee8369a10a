/*
 * Exposes ComposeUiNode's companion constructor and setter lambdas through several static holder
 * objects, and adds a DelegatingNode alias and a currentValueOf forwarder. A layout call passes
 * the constructor as its node factory and the setters as its update steps for the measure policy,
 * resolved composition locals, composite key hash and modifier. The holders differ only in member
 * names. Each getter returns the same library lambda, so any holder can stand in for another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPE_ARGUMENT", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

// Compose UI library API (ComposeUiNode.Companion node setters) under the names the app's files use.

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.currentValueOf

object NodeSetters {
    /**
     * nodeFactory and constructor are the same lambda, and each call creates a new, unattached
     * ComposeUiNode.
     */
    @JvmStatic val nodeFactory: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    @JvmStatic val constructor: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    /**
     * Stores the MeasurePolicy on the node, which uses it to measure and place its children.
     */
    @JvmStatic val setMeasurePolicy: Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
    /**
     * setLocalMap and setLocals both store the resolved composition locals, which the node's
     * modifiers later read through currentValueOf.
     */
    @JvmStatic val setLocalMap: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic val setLocals: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    /**
     * setKeyHash and setCompositeKeyHash both record the node's composite key hash, which
     * identifies its position in the composition.
     */
    @JvmStatic val setKeyHash: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    /**
     * Replaces the node's whole modifier chain with the given Modifier.
     */
    @JvmStatic val setModifier: Function2<ComposeUiNode, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
}

/**
 * The same lambdas, with factory as the constructor.
 */
object ComposeNode {
    @JvmStatic val factory: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    @JvmStatic val setMeasurePolicy: Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
    @JvmStatic val setLocals: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic val setKeyHash: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic val setModifier: Function2<ComposeUiNode, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
}

/**
 * The same lambdas, with SET_POLICY as the measure-policy setter.
 */
object NodeAppliers {
    @JvmStatic val CONSTRUCTOR: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    @JvmStatic val SET_POLICY: Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
    @JvmStatic val SET_LOCALS: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic val SET_KEY_HASH: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic val SET_MODIFIER: Function2<ComposeUiNode, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
}

/**
 * The same lambdas, with SET_LOCAL_MAP as the locals setter.
 */
object NodeOps {
    @JvmStatic val CONSTRUCTOR: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    @JvmStatic val SET_MEASURE_POLICY: Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
    @JvmStatic val SET_LOCAL_MAP: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic val SET_COMPOSITE_KEY_HASH: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic val SET_MODIFIER: Function2<ComposeUiNode, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
}

/**
 * The same lambdas under upper-case names.
 */
object UiNodeOps {
    @JvmStatic val CONSTRUCTOR: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    @JvmStatic val SET_MEASURE_POLICY: Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
    @JvmStatic val SET_LOCALS: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic val SET_KEY_HASH: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic val SET_MODIFIER: Function2<ComposeUiNode, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
}

/**
 * The same lambdas, with factory and setLocalMap as in NodeSetters.
 */
object UiNodeSetters {
    @JvmStatic val factory: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    @JvmStatic val setMeasurePolicy: Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
    @JvmStatic val setLocalMap: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic val setKeyHash: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic val setModifier: Function2<ComposeUiNode, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
}

typealias DelegatingNode = androidx.compose.ui.node.DelegatingNode

/**
 * Reads a composition local as the node sees it at its own place in the layout tree. The library
 * requires the node to be attached when this is called.
 */
object Nodes {
    @JvmStatic
    fun <T> currentValueOf(
        node: androidx.compose.ui.node.CompositionLocalConsumerModifierNode,
        local: androidx.compose.runtime.CompositionLocal<T>,
    ): T = node.currentValueOf(local)
}
