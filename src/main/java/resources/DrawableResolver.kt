/*
 * Resolves drawable names to Android resource ids and android.resource URIs, and caches the name
 * lookups in a map shared by the whole process. It also turns a React Native ReadableMap of
 * headers into HttpHeaders.
 */
package resources

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.chat.ui.HttpHeaders
import com.facebook.react.bridge.ReadableMap
import java.util.Locale

object DrawableResolver {
    /** This object under the name the RN inline image node (mg/InlineImageShadowNode) reaches it by. */
    val instance: DrawableResolver get() = this

    /**
     * Keys are normalized names. An unknown name is stored with the 0 that getIdentifier returns,
     * so the lookup is not repeated.
     */
    private val drawableCache = HashMap<String, Int>()

    /**
     * The cache holds an association from string value -> R.drawable. This allows us to avoid
     * the expensive [Resources.getIdentifier] on multiple accesses to the same string value.
     */
    fun resolveDrawableId(context: Context, name: String?): Int? {
        if (name.isNullOrEmpty()) {
            return null
        }

        // "Ic-Launcher" becomes "ic_launcher". A purely numeric name such as "42" is returned as
        // the id itself and never touches the cache.
        val lowercaseName = name.lowercase(Locale.getDefault()).replace("-", "_")
        return lowercaseName.toIntOrNull() ?: run {
            // The lock is needed because a plain HashMap is shared by every caller of this
            // singleton.
            synchronized(this) {
                if (drawableCache.containsKey(lowercaseName)) {
                    drawableCache[lowercaseName]
                } else {
                    val here = context.resources.getIdentifier(
                        lowercaseName,
                        "drawable",
                        context.packageName
                    )

                    drawableCache[lowercaseName] = here
                    here
                }
            }
        }
    }

    fun resolveDrawableUri(context: Context, source: String?): Uri {
        val id = resolveDrawableId(context, source)
        return if (id != null && id > 0) {
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .path("/drawable/$id")
                .build()
        } else {
            Uri.EMPTY
        }
    }

    fun fromReadableMap(headers: ReadableMap?): HttpHeaders {
        return if (headers != null) {
            val map: MutableMap<String, MutableList<String>> = mutableMapOf()
            for ((k, v) in headers.toHashMap()) {
                // Any value that is not a String throws a ClassCastException here.
                val header = v as String
                // Keys are lowercased, so "Accept" and "accept" are merged into one list under
                // "accept".
                map.getOrPut(k.lowercase()) { mutableListOf() }.add(header)
            }
            HttpHeaders(map.toMap())

        } else {
            HttpHeaders.EMPTY
        }
    }
}
