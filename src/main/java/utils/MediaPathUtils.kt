package utils

import android.content.Context
import pickermedia.toMediaUri

/** The picker's local image paths as the image loader takes them (the selected-images bar, app/compose2/ImagePickerComponents.kt). */
object MediaPathUtils {
    /** The MediaStore URI of [path], or its file URI. */
    @JvmStatic fun getFullPath(context: Context, path: String?): Any? = toMediaUri(context, path)
}
