/*
 * Exposes ComposeUiNode's companion constructor and property setters as plain fields, so code that
 * builds layout nodes by hand can hand them to node creation and Updater.set. Each setter is cast
 * to a Function2 whose node parameter is Any?, so callers never name the node type. The
 * constructor makes the node, and the setters then fill in its policy, locals, key hash and
 * modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package composenode

// Compose UI node library API (androidx.compose.ui.node.ComposeUiNode.Companion, @PublishedApi) under the names the app's files use.

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    /**
     * Makes a fresh layout node for the composer to insert before any setter below is applied to
     * it.
     */
    @JvmField val constructor: () -> Any = ComposeUiNode.Constructor
    /**
     * The unchecked cast holds only while the first argument passed in is a node that the
     * constructor above made.
     */
    @JvmField val setMeasurePolicy: Function2<Any?, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>
    @JvmField val setCompositionLocals: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val setCompositeKeyHash: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val setModifier: Function2<Any?, Modifier, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Modifier, Unit>
}
