/*
 * Holds one gallery image or video entry: its path, URL, file name, date, duration, selection flag
 * and upload progress, and it can be written with Java serialization.
 */
package app.gallery

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Job
import java.io.Serializable

/**
 * Uri, Bitmap and Job are marked transient, so Java serialization skips them and a deserialized
 * copy has all three null.
 */
data class ImageItem(@Transient val uri: Uri? = null, @JvmField var filePath: String? = null, @JvmField var isSelected: Boolean = false, var url: String? = "", val duration: Long = 0, val fileName: String? = "",
                     val date: String? = "", @Transient val thumbNail: Bitmap? = null, val isVideo: Boolean = false, val uploadProgreess : Float = 0f, @Transient val uploadJob: Job? = null)
    :Serializable
