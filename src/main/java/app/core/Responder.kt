package app.core

import android.content.Context
import android.net.Uri
import resources.DrawableResolver

/**
 * An RN image source as the image view keeps it: the [string] JS gave and its [uri]; a string
 * with no scheme names a drawable of the app (Uri.EMPTY when none has that name).
 */
class Responder(context: Context, val string: String?) {
    val uri: Uri? = string?.let { Uri.parse(it) }?.takeIf { it.scheme != null }
        ?: DrawableResolver.resolveDrawableUri(context, string)
}
