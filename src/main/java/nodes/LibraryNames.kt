@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPE_ARGUMENT", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package nodes

// Compose UI library API (ComposeUiNode.Companion node setters) under the names the app's files use.

import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmStatic val constructor: Function0<ComposeUiNode> get() = ComposeUiNode.Constructor
    @JvmStatic val setPolicy: Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
    @JvmStatic val setLocals: Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
    @JvmStatic val setKeyHash: Function2<ComposeUiNode, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic val setModifier: Function2<ComposeUiNode, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
}

/** The end of nodes a lowered body opened with startReusableNode: each true flag ends one (Composer.endNode), innermost first. */
object ComposerEnds {
    @JvmStatic fun endNodes(composer: androidx.compose.runtime.Composer, first: Boolean, second: Boolean, third: Boolean) {
        if (first) composer.endNode()
        if (second) composer.endNode()
        if (third) composer.endNode()
    }
}
