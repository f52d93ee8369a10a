// Stand-in for React Native's ReactTextInlineImageShadowNode (com.facebook.react:react-android, not
// served here) under the renamed name o_2 the app's files use: the layout node of an image inside a
// Text. Its renamed members: b is isVirtual, j0 the node's context, s markUpdated.
package com.facebook.react.views.text

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext

abstract class o_2 : LayoutShadowNode() {
    open fun b(): Boolean = false

    override fun isVirtual(): Boolean = b()

    /** The node's context; a node not yet made by an instance has none and throws. */
    val j0: ThemedReactContext
        get() = themedContext ?: throw AssertionError("shadow node has no context")

    fun s() = markUpdated()
}
