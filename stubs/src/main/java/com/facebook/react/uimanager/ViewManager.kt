// Stand-in for React Native's ViewManager (com.facebook.react:react-android, not served here): makes
// the native views JS places by name. With no JS engine here nothing lays views out; a view manager
// is a module of its instance that makes plain Android views.
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.NativeModule

abstract class ViewManager<T : View, C> : NativeModule {
    /** The name JS knows the view by. */
    abstract override fun getName(): String

    /** Makes a new view for [reactContext]. */
    protected abstract fun createViewInstance(reactContext: ThemedReactContext): T

    /** Called once all props of one update have been set on [view]. */
    protected open fun onAfterUpdateTransaction(view: T) {}

    /** Hands [root] the extra data its shadow node computed in layout. */
    open fun updateExtraData(root: T, extraData: Any?) {}

    /** The class of the layout node for this view, null when the default one is used. */
    open fun getShadowNodeClass(): Class<out C>? = null

    /** A new layout node for this view, null when the default one is used. */
    open fun createShadowNodeInstance(): C? = null

    /** The view to keep for reuse once [view] is dropped, or null to keep none. */
    protected open fun prepareToRecycleView(reactContext: ThemedReactContext, view: T): T? = view

    /** Makes a view for JS (the engine's call; [createViewInstance] is the manager's part). */
    fun createView(reactContext: ThemedReactContext): T = createViewInstance(reactContext)

    /**
     * Sets the props JS gives [view]: each through the manager's @ReactProp setter of that name,
     * then [onAfterUpdateTransaction]; a prop with no setter is skipped.
     */
    fun updateProperties(view: T, props: Map<String, Any?>) {
        for ((name, value) in props) {
            javaClass.reactPropSetter(name)?.invoke(this, view, value)
        }
        onAfterUpdateTransaction(view)
    }

    /** Called when JS removes [view]. */
    open fun onDropViewInstance(view: T) {}

    /** Called when the React instance is torn down. */
    open fun onCatalystInstanceDestroy() {}

    /** The bubbling events the view sends to JS, by event name. */
    open fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? = null

    /** The direct events the view sends to JS, by event name. */
    open fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? = null
}
