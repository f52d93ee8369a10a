/*
 * An Android image view for React Native that stores each prop change in a field and sets a shared
 * dirty flag. When maybeUpdateView runs, it builds one image request from all current props.
 * Loading waits until the view has been measured once, and the flag is cleared after a request is
 * enqueued, so repeated measures do not reload. Load progress goes back to JS as ImageLoadEvent
 * through the UI manager's event dispatcher, which the request listener built with TypedHolder
 * reaches through eventEmitter, dispatchStatus and imageSource.
 */
package app.image3

import T4.A_2
import T4.w_2
import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.runtime.TypedHolder
import app.compose.util.ComposeUtil
import app.core.Responder
import coil3.target.ImageViewTarget
import app.image7.RoundedCornersTransformation
import app.startup.AppUtil
import app.util6.CommonHelpers
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.C_2
import com.facebook.react.uimanager.K_2
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.e_2
import com.facebook.react.uimanager.events.h_2
import j5.k_2
import j5.a
import j5.b
import j5.c
import j5.d
import j5.e
import j5.f
import j5.m
import j5.n
import j5.p
import T4.a
import com.facebook.react.uimanager.events.c
import resources.DrawableResolver

/**
 * Image view that keeps its props across updates and reloads the image once they change.
 */
class ReactImageView(context: K_2) : AppCompatImageView(context, null, 0) {
  // Drawable resource ids
  private var defaultSource = 2131231022
  private var loadingIndicatorSource = 2131231022
  private var source: Responder? = null
  private val defaultRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
  var borderRadii = defaultRadii
  private var headers: ReadableMap? = null
  private var borderWidth = 0f
  private var borderColor = 0
  /**
   * The setters set this flag, and it is cleared at the end of maybeUpdateView or through
   * borderRadiiDirty. No reload happens while it is false.
   */
  private var dirty = false
  private var resizeMethod = MultipleSitesState.AUTO
  private var fadeDuration = 300
  val mEventDispatcher: e_2
  /**
   * Becomes true on the first onMeasure and is never reset here, so requests are built only once a
   * measured size exists.
   */
  private var attached = false

  fun setOverlayColor(overlayColor: Int) {
    setBackgroundColor(overlayColor)
  }

  fun setBlurRadius(blurRadius: Float) {
    dirty = true
  }

  fun setBorderColor(color: Int) {
    borderColor = color
    dirty = true
  }

  fun setBorderRadius(radius: Float) {
    // A negative radius resets all eight corner values to the shared zero array, while 8f fills
    // all eight slots with 8f.
    if (radius >= 0.0f) {
      borderRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    } else {
      borderRadii = defaultRadii
    }
    dirty = true
  }

  fun setBorderWidth(width: Float) {
    borderWidth = C_2.E(width)
    dirty = true
  }

  fun setLoadingIndicatorSource(name: String?) {
    val resId = DrawableResolver.resolveDrawableId(context, name)
    if (resId != null) {
      loadingIndicatorSource = resId.toInt()
      dirty = true
    }
  }

  /**
   * Set a placeholder to display while the image is loading.
   */
  fun setDefaultSource(name: String?) {
    val resId = DrawableResolver.resolveDrawableId(context, name)
    if (resId != null) {
      defaultSource = resId.toInt()
      dirty = true
    }
  }

  fun setFadeDuration(durationMs: Int) {
    fadeDuration = durationMs
    dirty = true
  }

  fun setHeaders(headers: ReadableMap?) {
    this.headers = headers
    dirty = true
  }

  fun setResizeMethod(resizeMethod: MultipleSitesState) {
    this.resizeMethod = resizeMethod
    dirty = true
  }

  fun setResizeMethod(resizeMethod: String?) {
    // Throws if the name is null or is not an enum constant. Unlike the other overload, it leaves
    // the dirty flag unchanged.
    this.resizeMethod = MultipleSitesState.valueOf(resizeMethod!!)
  }

  fun setShouldNotifyLoadEvents(shouldNotifyLoadEvents: Boolean) {
    dirty = true
  }

  /**
   * Sets the image source from the first entry of [sources], or a default source when there is none.
   *
   * @param sources A ReadableArray specifying the source URI for this image instance
   */
  fun setSource(sources: ReadableArray?) {
    // Only the first entry's uri is used. A null or empty array falls back to the named source
    // coil_default.
    if (sources == null || sources.size() == 0) {
      source = Responder(context, "coil_default")
    } else {
      val map: ReadableMap = sources.getMap(0)
      val newSource = Responder(context, map.getString("uri"))
      source = newSource
      val uri = newSource.uri
      AppUtil.assertNotNull(uri)
      Uri.EMPTY == uri
    }
    dirty = true
  }

  fun maybeUpdateView() {
    if (!attached) {
      return
    }
    if (!dirty) {
      return
    }
    if (source == null) {
      return
    }
    // Corner rounding is always the first transformation and is built from the first four of the
    // eight radii. The border transformation is added only for a nonzero color and a positive
    // width.
    val transformations = ArrayList<Any>()
    transformations.add(
      o5.a_2(
        borderRadii[0], borderRadii[1], borderRadii[2], borderRadii[3]
      )
    )
    if (borderColor != 0 && borderWidth > 0) {
      transformations.add(RoundedCornersTransformation(borderWidth, borderColor, borderRadii))
    }
    val uri = source!!.uri
    val base64String: String? = source!!.string
    val model: Any? =
      if (base64String != null && base64String.startsWith("data:image", false)) {
        val base64 = base64String.substringAfter(",")
        val imageBytes = Base64.decode(base64, Base64.DEFAULT)
        imageBytes
      } else {
        AppUtil.assertNotNull(uri)
        uri
      }

    val loader = A_2.a(context)
    val builder = j5.e_2(context)
    builder.c = model
    builder.d = ImageViewTarget(this)
    j5.l_2.a(builder)
    j5.l_2.b(builder)
    builder.e = TypedHolder(this, 9)
    builder.b().a(j5.l_2.a, ComposeUtil.toImmutableList(transformations))
    builder.n = k_2(defaultSource, 0)
    builder.m = k_2(loadingIndicatorSource, 1)
    AppUtil.assertNotNull(uri)
    builder.f = uri.toString()
    builder.b().a(j5.l_2.b, p5.b_2(fadeDuration))
    // A target size is set only for the RESIZE method or center-crop scaling, and only once both
    // measured sides are positive, such as 300 by 200 after layout. Otherwise the request carries
    // no size.
    if ((resizeMethod == MultipleSitesState.RESIZE ||
          scaleType == ImageView.ScaleType.CENTER_CROP) &&
      measuredWidth > 0 &&
      measuredHeight > 0) {
      builder.p = k5.e_2(CommonHelpers.createPairRange(measuredWidth, measuredHeight))
    }
    builder.b().a(f5.h_2.b, DrawableResolver.fromReadableMap(headers))
    (loader as w_2).a(builder.a())

    // Cleared after enqueueing, so later measures skip all work until a setter marks the view
    // again.
    dirty = false
  }

  /** The view manager's names: a corner radius it changed in place marks the view for a reload. */
  var borderRadiiDirty: Boolean
    get() = dirty
    set(value) {
      dirty = value
    }

  /** Loads once all props of a transaction are set (the view manager's onAfterUpdateTransaction). */
  fun applyUpdates() = maybeUpdateView()

  // The names the request listener (app/runtime/TypedHolder kind 9) reads: the event dispatcher,
  // sendEvent, and the source as (what JS gave, its uri).
  val eventEmitter get() = mEventDispatcher
  fun dispatchStatus(eventType: Int) = sendEvent(eventType)
  /**
   * Null until a source is set. After that, it pairs the raw string from JS with its uri as text.
   */
  val imageSource get() = source?.let { it.string to it.uri?.toString() }

  fun sendEvent(eventType: Int) {
    (mEventDispatcher as h_2).c(ImageLoadEvent(id, eventType))
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    attached = true
    maybeUpdateView()
  }

  init {
    // The dispatcher comes from UIManagerModule. The type 4 event is sent at construction, using
    // the view's id as it stands then, before any props or measure.
    mEventDispatcher = context.getNativeModule(UIManagerModule::class.java)!!.getEventDispatcher()
    (mEventDispatcher as h_2).c(ImageLoadEvent(id, 4))
  }
}
