// Stand-in for React Native's LayoutShadowNode (com.facebook.react:react-android, not served here):
// the layout node of a view JS placed, made by its view manager. With no layout engine here a node
// keeps its context and whether it changed; JS sets its props through its @ReactProp setters.
package com.facebook.react.uimanager

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.uimanager.annotations.ReactProp
import java.lang.reflect.InvocationTargetException

open class LayoutShadowNode {
    /** The context of the node's instance, set when the node is made. */
    var themedContext: ThemedReactContext? = null

    /** Whether the node changed since it was laid out (nothing lays it out here). */
    var isUpdated = false
        private set

    /** A node that is part of its parent's layout (a text's inline image) and has no view of its own. */
    open fun isVirtual(): Boolean = false

    fun markUpdated() {
        isUpdated = true
    }

    @ReactProp(name = "width")
    open fun setWidth(width: Dynamic) {}

    @ReactProp(name = "height")
    open fun setHeight(height: Dynamic) {}

    /**
     * Sets the props JS gives the node, each through the @ReactProp setter of that name declared
     * on its class or a superclass (Dynamic setters get the value as a Dynamic); a prop with no
     * setter is skipped, a setter's refusal is thrown as it is.
     */
    fun updateProperties(props: Map<String, Any?>) {
        for ((name, value) in props) {
            val setter = javaClass.reactPropSetter(name) ?: continue
            try {
                setter.invoke(this, if (setter.parameterTypes[0] == Dynamic::class.java) DynamicFromObject(value) else value)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
    }
}

/** The @ReactProp setter of [name] declared on this class or a superclass (made callable), or null. */
internal fun Class<*>.reactPropSetter(name: String): java.lang.reflect.Method? =
    generateSequence<Class<*>>(this) { it.superclass }
        .flatMap { it.declaredMethods.asSequence() }
        .firstOrNull { it.getAnnotation(ReactProp::class.java)?.name == name }
        ?.apply { isAccessible = true }
