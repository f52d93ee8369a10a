/*
 * Connects the JavaScript "RCTImageView" component to native image views created with the type
 * aliased as SingleSiteState. React Native calls createViewInstance once for each mounted view. It
 * then calls the @ReactProp setters for each changed prop, and these translate JS values (DIP
 * radii, mode strings, nullable colors) into calls on the view. After the whole batch of props is
 * set, onAfterUpdateTransaction runs so the view can apply the combined result at once. Load
 * events raised by the view reach JS through the event-name table in
 * getExportedCustomDirectEventTypeConstants.
 */
package com.zenbevio.rn.coil.views.image

import com.facebook.react.module.annotations.ReactModule as ModuleNameAnnotation
import com.facebook.react.common.MapBuilder
import com.facebook.react.views.image.ImageLoadEvent
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.annotations.ReactPropGroup
import com.facebook.react.views.image.ImageResizeMethod as ResizeMethod
import app.image3.ReactImageView as SingleSiteState

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView

import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.SimpleViewManager

/** View manager for [SingleSiteState] components. */
@ModuleNameAnnotation(name = ReactImageManager.REACT_CLASS)
class ReactImageManager :
  SimpleViewManager<SingleSiteState>() {

  /**
   * Returns REACT_CLASS, the same name used in the module annotation, which is how JS finds this
   * manager.
   */
  override fun getName(): String = REACT_CLASS

  /**
   * Maps each native event name to the JS callback prop it fires. Four names come from
   * ImageLoadEvent.eventNameForType, and the error entry uses the literal "topError".
   */
  override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {

    return hashMapOf<String, Any>(
        ImageLoadEvent.eventNameForType(4) to
            MapBuilder.of("registrationName", "onLoadStart"),
        ImageLoadEvent.eventNameForType(5) to
            MapBuilder.of("registrationName", "onProgress"),
        ImageLoadEvent.eventNameForType(2) to
            MapBuilder.of("registrationName", "onLoad"),
        "topError" to
            MapBuilder.of("registrationName", "onError"),
        ImageLoadEvent.eventNameForType(3) to
            MapBuilder.of("registrationName", "onLoadEnd"))
  }

  @ReactProp(name = "accessible")
  fun setAccessible(view: SingleSiteState, accessible: Boolean) {
    // The JS accessible flag is carried by the view's focusability.
    view.isFocusable = accessible
  }

  @ReactProp(name = "blurRadius")
  fun setBlurRadius(view: SingleSiteState, blurRadius: Float) {
    view.setBlurRadius(blurRadius)
  }

  @ReactProp(name = "borderColor", customType = "Color")
  fun setBorderColor(view: SingleSiteState, borderColor: Int?) {
    // A null color, for example when the prop is removed, resets the border to transparent instead
    // of leaving the old color.
    if (borderColor == null) {
      view.setBorderColor(Color.TRANSPARENT)
    } else {
      view.setBorderColor(borderColor)
    }
  }

  @ReactPropGroup(
      names =
          [
            "borderRadius",
            "borderTopLeftRadius",
            "borderTopRightRadius",
            "borderBottomRightRadius",
            "borderBottomLeftRadius",
          ],
      defaultFloat = Float.NaN)
  fun setBorderRadius(view: SingleSiteState, index: Int, borderRadius: Float) {
    var borderRadius = borderRadius
    // NaN is the group default and means "unset". It skips the DIP conversion so that NaN reaches
    // the view unchanged.
    if (!borderRadius.isNaN()) {
      borderRadius = PixelUtil.toPixelFromDIP(borderRadius)
    }
    // Index 0 is the shorthand borderRadius and covers every corner. Indexes 1 to 4 follow the
    // names array order, from top-left clockwise to bottom-left.
    if (index == 0) {
      view.setBorderRadius(borderRadius)
    } else {
      // each corner holds two radii (x and y)
      val borderRadiiLocalRef: FloatArray = view.borderRadii
      // Example: index 3 (borderBottomRightRadius) gives offset (3-1)*2 = 4, so slots 4 and 5 of
      // borderRadii are written.
      val cornerOffset = (index - 1) * 2
      borderRadiiLocalRef[cornerOffset] = borderRadius
      borderRadiiLocalRef[cornerOffset + 1] = borderRadius
      // The array is changed in place rather than through a setter, so the view is told by this
      // flag that its radii changed.
      view.borderRadiiDirty = true
    }
  }

  @ReactProp(name = "borderWidth")
  fun setBorderWidth(view: SingleSiteState, borderWidth: Float) {
    view.setBorderWidth(borderWidth)
  }

  @ReactProp(name = "defaultSrc")
  fun setDefaultSource(view: SingleSiteState, source: String?) {
    view.setDefaultSource(source)
  }

  @ReactProp(name = "fadeDuration")
  fun setFadeDuration(view: SingleSiteState, durationMs: Int) {
    view.setFadeDuration(durationMs)
  }

  @ReactProp(name = "headers")
  fun setHeaders(view: SingleSiteState, headers: ReadableMap?) {
    view.setHeaders(headers)
  }

  @ReactProp(name = "shouldNotifyLoadEvents")
  fun setLoadHandlersRegistered(view: SingleSiteState, shouldNotifyLoadEvents: Boolean) {
    view.setShouldNotifyLoadEvents(shouldNotifyLoadEvents)
  }

  @ReactProp(name = "loadingIndicatorSrc")
  fun setLoadingIndicatorSource(view: SingleSiteState, source: String?) {
    view.setLoadingIndicatorSource(source)
  }

  @ReactProp(name = "progressiveRenderingEnabled")
  fun setProgressiveRenderingEnabled(view: SingleSiteState, enabled: Boolean) {
    // no-op
  }

  @ReactProp(name = "resizeMethod")
  fun setResizeMethod(view: SingleSiteState, resizeMethod: String?) {
    // A missing prop falls back to AUTO, the same as an explicit "auto".
    if (resizeMethod == null || "auto" == resizeMethod) {
      view.setResizeMethod(ResizeMethod.AUTO)
    } else if ("resize" == resizeMethod) {
      view.setResizeMethod(ResizeMethod.RESIZE)
    } else if ("scale" == resizeMethod) {
      view.setResizeMethod(ResizeMethod.SCALE)
    } else {
      // Any other string fails the prop update with an error reported back to JS, instead of being
      // silently ignored.
      throw JSApplicationIllegalArgumentException("Invalid resize method: '$resizeMethod'")
    }
  }

  @ReactProp(name = "resizeMode")
  fun setResizeMode(view: SingleSiteState, resizeMode: String?) {
    // Null or unrecognized modes fall through to FIT_START.
    val scaleType =
        when (resizeMode) {
          "contain" -> ImageView.ScaleType.FIT_CENTER
          "cover" -> ImageView.ScaleType.CENTER_CROP
          "stretch" -> ImageView.ScaleType.FIT_XY
          "repeat" -> ImageView.ScaleType.FIT_START
          "center" -> ImageView.ScaleType.CENTER_INSIDE
          else -> ImageView.ScaleType.FIT_START
        }
    view.setScaleType(scaleType)
  }

  @ReactProp(name = "src")
  fun setSource(view: SingleSiteState, sources: ReadableArray?) {
    view.setSource(sources)
  }

  @ReactProp(name = "tintColor", customType = "Color")
  fun setTintColor(view: SingleSiteState, tintColor: Int?) {
    if (tintColor == null) {
      // A null tint removes any filter set by an earlier tintColor.
      view.clearColorFilter()
    } else {
      // SRC_IN keeps the image's alpha and replaces its colors with the tint, so transparent areas
      // stay transparent.
      view.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }
  }

  @ReactProp(name = "internal_analyticTag")
  fun setInternalAnalyticsTag(view: SingleSiteState, analyticTag: String?) {}

  /**
   * Called once per mounted component. Each instance is bound to the themed context it is created
   * in.
   */
  public override fun createViewInstance(reactContext: ThemedReactContext): SingleSiteState {
    return SingleSiteState(reactContext)
  }

  /**
   * Runs after every prop setter of one update batch. A single applyUpdates call therefore sees
   * all of the new values together, for example a new src together with a new resizeMode.
   */
  override fun onAfterUpdateTransaction(view: SingleSiteState) {
    super.onAfterUpdateTransaction(view)
    view.applyUpdates()
  }

  companion object {
    const val REACT_CLASS = "RCTImageView"
  }
}
