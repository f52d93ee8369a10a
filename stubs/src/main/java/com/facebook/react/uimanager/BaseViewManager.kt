// Stand-in for React Native's BaseViewManager and ViewManagerDelegate (com.facebook.react:react-android,
// not served here): the common view props a generated delegate sets by name. Props with a plain Android
// view equivalent set it (in pixels where React Native converts from DIP); the accessibility, border and
// transform props have no layout engine behind them here and are taken without effect.
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

interface ViewManagerDelegate<T : View> {
    fun setProperty(view: T, propName: String, value: Any?)
    fun receiveCommand(view: T, commandName: String, args: ReadableArray)
}

abstract class BaseViewManager<T : View, C> : ViewManager<T, C>() {
    open fun setAccessibilityActions(view: T, actions: ReadableArray?) {}
    open fun setAccessibilityCollection(view: T, collection: ReadableMap?) {}
    open fun setAccessibilityCollectionItem(view: T, item: ReadableMap?) {}
    /**
     * Ignored here, unlike React Native, which keeps the hint and adds it to the view's spoken
     * description.
     */
    open fun setAccessibilityHint(view: T, hint: String?) {}
    open fun setAccessibilityLabel(view: T, label: String?) { view.contentDescription = label }
    open fun setAccessibilityLabelledBy(view: T, labelledBy: Dynamic) {}
    open fun setAccessibilityLiveRegion(view: T, region: String?) {}
    open fun setAccessibilityRole(view: T, role: String?) {}
    open fun setViewState(view: T, state: ReadableMap?) {}
    open fun setBackgroundColor(view: T, color: Int) = view.setBackgroundColor(color)
    open fun setBorderBottomLeftRadius(view: T, radius: Float) {}
    open fun setBorderBottomRightRadius(view: T, radius: Float) {}
    open fun setBorderRadius(view: T, radius: Float) {}
    open fun setBorderTopLeftRadius(view: T, radius: Float) {}
    open fun setBorderTopRightRadius(view: T, radius: Float) {}
    open fun setElevation(view: T, elevation: Float) { view.elevation = PixelUtil.toPixelFromDIP(elevation) }
    open fun setImportantForAccessibility(view: T, value: String?) {}
    open fun setNativeId(view: T, nativeId: String?) { view.setTag(view.id, nativeId) }
    open fun setOpacity(view: T, opacity: Float) { view.alpha = opacity }
    open fun setRenderToHardwareTexture(view: T, useHWTexture: Boolean) =
        view.setLayerType(if (useHWTexture) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE, null)
    open fun setRotation(view: T, rotation: Float) { view.rotation = rotation }
    open fun setScaleX(view: T, scaleX: Float) { view.scaleX = scaleX }
    open fun setScaleY(view: T, scaleY: Float) { view.scaleY = scaleY }
    open fun setShadowColor(view: T, color: Int) { view.outlineSpotShadowColor = color }
    open fun setTestId(view: T, testId: String?) { view.tag = testId }
    /**
     * An empty body here, unlike React Native, which breaks the transform list into the view's
     * translation, rotation and scale, so a transform prop leaves this view unchanged.
     */
    open fun setTransform(view: T, matrix: ReadableArray?) {}
    open fun setTranslateX(view: T, translateX: Float) { view.translationX = PixelUtil.toPixelFromDIP(translateX) }
    open fun setTranslateY(view: T, translateY: Float) { view.translationY = PixelUtil.toPixelFromDIP(translateY) }
    open fun setZIndex(view: T, zIndex: Float) { view.z = zIndex }
}
