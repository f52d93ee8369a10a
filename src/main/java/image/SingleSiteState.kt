package image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.views.image.ImageResizeMethod

/**
 * The RN image view ("RCTImageView") made by com.zenbevio.rn.coil.views.image.ReactImageManager:
 * the props only record state, and [applyUpdates] loads the first source with Coil once a
 * transaction's props are all set.
 */
class SingleSiteState(context: Context) : AppCompatImageView(context) {
    private var source: String? = null
    private var defaultSource: String? = null
    private var loadingIndicatorSource: String? = null
    private var headers: Map<String, Any?> = emptyMap()
    private var fadeDuration = 0
    private var borderRadius = Float.NaN
    private var resizeMethod = ImageResizeMethod.AUTO
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** The x and y radius of each corner (top left, top right, bottom right, bottom left); NaN is unset. */
    val borderRadii = FloatArray(8) { Float.NaN }
    var borderRadiiDirty = false

    fun setBlurRadius(blurRadius: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(if (blurRadius > 0) RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP) else null)
        }
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        borderPaint.strokeWidth = width
        invalidate()
    }

    fun setBorderRadius(radius: Float) {
        borderRadius = radius
    }

    fun setDefaultSource(source: String?) {
        defaultSource = source
    }

    fun setLoadingIndicatorSource(source: String?) {
        loadingIndicatorSource = source
    }

    fun setFadeDuration(durationMs: Int) {
        fadeDuration = durationMs
    }

    fun setHeaders(headers: ReadableMap?) {
        this.headers = headers?.toHashMap() ?: emptyMap()
    }

    /** The stand-in RN engine has no event path to JS, so no load events are sent either way. */
    fun setShouldNotifyLoadEvents(shouldNotify: Boolean) {}

    fun setResizeMethod(method: ImageResizeMethod) {
        resizeMethod = method
    }

    /** Keeps the uri of the first source ({uri, width, height}) JS gave. */
    fun setSource(sources: ReadableArray?) {
        source = (sources?.toArrayList()?.firstOrNull() as? Map<*, *>)?.get("uri") as String?
    }

    /**
     * Loads the source, showing the loading indicator meanwhile when it is in Coil's memory cache,
     * and the default source on failure.
     */
    fun applyUpdates() {
        val radii = borderRadii.map { if (it.isNaN()) borderRadius.takeUnless(Float::isNaN) ?: 0f else it }
        load(source) {
            headers.forEach { (name, value) -> addHeader(name, value.toString()) }
            crossfade(fadeDuration)
            // "scale" decodes the whole image and scales it when drawn; the others decode at the view's size.
            if (resizeMethod == ImageResizeMethod.SCALE) size(Size.ORIGINAL)
            loadingIndicatorSource?.let { placeholderMemoryCacheKey(it) }
            if (radii.any { it > 0f }) transformations(RoundedCornersTransformation(radii[0], radii[2], radii[6], radii[4]))
            defaultSource?.let { fallback -> listener(onError = { _, _ -> load(fallback) }) }
        }
        borderRadiiDirty = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderPaint.strokeWidth > 0f) {
            val r = borderRadius.takeUnless(Float::isNaN) ?: 0f
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, borderPaint)
        }
    }
}
