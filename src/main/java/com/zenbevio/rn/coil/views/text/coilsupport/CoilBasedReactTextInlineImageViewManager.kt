/*
 * Registers the "RCTTextInlineImage" component as a manager that works only through shadow nodes.
 * Images nested in text are handled by ReactTextInlineImageShadowNode during text layout, so no
 * native view of their own is ever created. The view hooks throw or do nothing, and only the
 * shadow-node class and factory do real work.
 */
package com.zenbevio.rn.coil.views.text.coilsupport

import com.facebook.react.module.annotations.ReactModule as ModuleNameAnnotation
import textimage.ReactTextInlineImageShadowNode

import android.view.View

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager

/** View manager for [ReactTextInlineImageShadowNode] components. */
@ModuleNameAnnotation(name = CoilBasedReactTextInlineImageViewManager.REACT_CLASS)
class CoilBasedReactTextInlineImageViewManager :
  ViewManager<View, ReactTextInlineImageShadowNode>() {
  override fun getName(): String {
    return REACT_CLASS
  }

  override fun createViewInstance(reactContext: ThemedReactContext): View {
    // No native view exists for this component, so any request to create one is treated as an
    // error.
    throw IllegalStateException("RCTTextInlineImage doesn't map into a native view")
  }

  /**
   * There is no real view to receive layout data, so extra data is dropped.
   */
  override fun updateExtraData(root: View, extraData: Any?) {}

  override fun getShadowNodeClass(): Class<out ReactTextInlineImageShadowNode> {
    return ReactTextInlineImageShadowNode::class.java
  }

  override fun createShadowNodeInstance(): ReactTextInlineImageShadowNode {
    return ReactTextInlineImageShadowNode()
  }

  /**
   * Returning null means no view is offered for recycling.
   */
  override fun prepareToRecycleView(reactContext: ThemedReactContext, view: View): View? {
    return null
  }

  companion object {
    const val REACT_CLASS = "RCTTextInlineImage"
  }
}
