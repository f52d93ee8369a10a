/*
 * A text replacement span that reserves a fixed box for an inline image and draws a bitmap
 * centered on the text line. The constructor converts the given width and height through C_2.E,
 * and getSize reports that box to the layout. loadImage enqueues an image request whose target is
 * an EventHandler built with this span; draw paints only once drawable has been set. releaseImage
 * recycles the bitmap and evicts the memory-cache entry keyed by the same uri string that
 * loadImage uses, so both must build their keys alike.
 */
package mg

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.C_2
import com.facebook.react.uimanager.K_2
import com.facebook.react.views.text.l_2
import events.EventHandler
import loader.DefaultImageLoader
import loader.ImageLoaders
import app.pagekey.CacheKey
import app.chat.ui.HeaderKeys
import request.ImageRequestBuilder
import request.ImageRequestConfigurer
import resources.DrawableResolver

class InlineImageSpan(
    private val context: K_2,
    width: Int,
    height: Int,
    private val uri: Uri?,
    private val tintColor: Int?,
    private val props: ReadableMap?
) : ReplacementSpan(), l_2 {
    private val width = C_2.E(width).toInt()
    private val height = C_2.E(height).toInt()

    var textView: TextView? = null
    /**
     * Null until assigned from outside; while it is null, draw returns without painting.
     */
    var drawable: BitmapDrawable? = null

    fun loadImage() {
        val config = ImageRequestBuilder(context).apply {
            data = uri
            ImageRequestConfigurer.applyDefaults(this)
            ImageRequestConfigurer.applyOptions(this)
            // Headers taken from props travel with the request in its extras under
            // HeaderKeys.httpHeaders.
            extras().set(HeaderKeys.httpHeaders, DrawableResolver.fromReadableMap(props))
            target = EventHandler(this@InlineImageSpan, 5)
            // releaseImage builds its CacheKey from this same uri.toString() string, so changing
            // one key without the other stops eviction from matching.
            memoryCacheKey = uri.toString()
        }.build()
        (ImageLoaders.get(context) as DefaultImageLoader).enqueue(config)
    }

    fun releaseImage() {
        drawable?.bitmap?.recycle()
        drawable = null

        // Drop the cached image for this uri, if there is a memory cache.
        val memoryCache = (ImageLoaders.get(context) as DefaultImageLoader).memoryCache()
        memoryCache?.remove(CacheKey(uri.toString()))
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable ?: return
        val b = drawable.bounds

        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save()
        val textHeight = (paint.descent() - paint.ascent()).toInt()
        // Centers the drawable's height on the text's ascent-to-descent box; e.g. baseline y=100,
        // ascent -40, descent 10 gives textHeight 50, and a 30px image gives 100+10-25-15 = 70, so
        // its center at 85 matches the text center.
        val translateY = y + paint.descent().toInt() - textHeight / 2 - (b.bottom - b.top) / 2
        canvas.translate(x, translateY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            // With ascent at -height and descent at 0 the box sits wholly above the baseline and
            // makes the line at least height tall; fm is null when only the width is asked for,
            // and the returned width is the horizontal advance.
            fm.ascent = -height
            fm.descent = 0

            fm.top = fm.ascent
            fm.bottom = 0
        }

        return width
    }

    companion object {
        const val defaultSpanFlags = 0
    }
}
