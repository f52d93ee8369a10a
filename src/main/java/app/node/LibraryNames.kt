/*
 * Exposes Compose's internal ComposeUiNode constructor and setters as fields, and the file-level
 * Suppress and opt-in let the code reference those members. NodeOps and NodeSetters hold the same
 * five library values and differ only in two field names, so code written against either object
 * gets identical functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.node
// Compose ui ComposeUiNode.Companion node setters under the names the app's files use.

import androidx.compose.ui.node.ComposeUiNode

object NodeOps {
    @JvmField val factory: () -> Any = ComposeUiNode.Constructor
    /**
     * The receiver is a star projection, so callers cast to a concrete Function2 before calling
     * it; the node that factory returns as Any is the first argument to pass.
     */
    @JvmField val setPolicy: Function2<*, androidx.compose.ui.layout.MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: Function2<*, androidx.compose.runtime.CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash: Function2<*, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier: Function2<*, androidx.compose.ui.Modifier, Unit> = ComposeUiNode.SetModifier
}

object NodeSetters {
    @JvmField val factory: () -> Any = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy: Function2<*, androidx.compose.ui.layout.MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: Function2<*, androidx.compose.runtime.CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositeKeyHash: Function2<*, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier: Function2<*, androidx.compose.ui.Modifier, Unit> = ComposeUiNode.SetModifier
}
