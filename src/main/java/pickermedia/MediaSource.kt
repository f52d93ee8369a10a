package pickermedia

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

// The picker's image sources and media URIs (written from their callers, app/ui/util/ViewHelpers.kt
// ImagePickerScreen, ImagePickerItem and PickerBottomBar).

/** Where the picker's images come from. */
enum class MediaSource { IMAGE_GALLERY, CAMERA }

/** The MediaStore URI of the image at [path], or a file URI when MediaStore doesn't know it. */
fun toMediaUri(context: Context, path: String?): Uri? {
    if (path.isNullOrEmpty()) return null
    context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
        "${MediaStore.Images.Media.DATA}=?", arrayOf(path), null,
    )?.use { cursor ->
        if (cursor.moveToFirst()) return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
    }
    return Uri.fromFile(File(path))
}
