/*
 * Holds the props of an image nested inside text: it resolves the "src" array into a Uri, stores
 * headers and tint color, and accepts only numeric width and height. setSource first parses the
 * first source's "uri" string as an absolute Uri; when that gives no scheme or throws, it falls
 * back to DrawableResolver with the node's context. A Uri different from the stored one triggers
 * s() before the new value is stored.
 */
package mg

import android.graphics.Color
import android.net.Uri
import app.startup.AppUtil
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.views.text.o_2
import app.exif.AppUtils
import props.PropSetter
import resources.DrawableResolver

class InlineImageShadowNode : o_2() {
    private var headers: ReadableMap? = null

    private val componentName = "CoilBasedReactTextInlineImageShadowNode"
    var uri: Uri? = null
    /**
     * Stays transparent until the "tintColor" prop sets it.
     */
    private var tintColor: Int = Color.TRANSPARENT
    /**
     * Width and height start as NaN, so the node holds no size until both setters have run.
     */
    private var width: Float = Float.NaN
    private var height: Float = Float.NaN

    @PropSetter(name = "headers")
    fun setHeaders(headers: ReadableMap) {
        this.headers = headers
    }

    override fun b(): Boolean = true

    override fun setHeight(height: Dynamic) {
        // Only a number passes; a percentage value such as "50%" arrives with a non-number type
        // and is rejected, since an inline image needs a fixed size.
        if (height.type != ReadableType.Number) {
            throw JSApplicationIllegalArgumentException(
                "Inline images must not have percentage based height"
            )
        }
        this.height = height.asDouble().toFloat()
    }

    @PropSetter(name = "src")
    fun setSource(sources: ReadableArray?) {
        var uri: Uri? = null
        val uriString: String? = when {
            // A null or empty array yields no string, so uri stays null and the node ends up with
            // no image.
            sources == null || sources.size() == 0 -> null
            else -> sources.getMap(0).getString("uri")
        }
        if (uriString != null) {
            try {
                uri = Uri.parse(uriString)
                // Verify scheme is set, so that relative uri (used by static resources) are not parsed
                if (uri?.scheme == null) {
                    uri = null
                }
            } catch (ex: Exception) {
                // Ignore malformed uri, then attempt to extract resource ID.
                AppUtils.logError(componentName, "Uri.parse error", ex)
            }
            // Reached both when the scheme was missing and when parsing threw.
            if (uri == null) {
                val context = j0
                // A resource name can only be resolved with a non-null context.
                AppUtil.assertNotNull(context)
                uri = DrawableResolver.instance.resolveDrawableUri(context, uriString)
            }
        }

        // s() runs before the assignment below, so this.uri still holds the old value at that
        // point.
        if (uri !== this.uri) {
            s()
        }

        this.uri = uri
    }

    @PropSetter(name = "tintColor")
    fun setTintColor(tintColor: Int) {
        this.tintColor = tintColor
    }

    override fun setWidth(width: Dynamic) {
        if (width.type != ReadableType.Number) {
            throw JSApplicationIllegalArgumentException(
                "Inline images must not have percentage based width"
            )
        }
        this.width = width.asDouble().toFloat()
    }
}
