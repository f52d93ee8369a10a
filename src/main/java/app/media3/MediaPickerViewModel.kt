/*
 * Holds image-picker state as a MutableStateFlow of ImagePickerState, with a read-only view, plus
 * the selection limits. queryImages reads one page of MediaStore rows, newest first, starting at
 * an offset. Images are always included, and videos only when includeVideo is set. toggleItem adds
 * an item to or removes it from the selected list by file path. It then calls updateState, which
 * recomputes showMask from the selection count.
 */
package app.media3

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import app.gallery.ImageItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MediaPickerViewModel : ViewModel() {

    @JvmField val state = MutableStateFlow(ImagePickerState(selectedImages = emptyList(), images = emptyList(), showMask = false))
    val stateView = state.asStateFlow()
    @JvmField var loading = false
    /**
     * Together with reservedCount, sets how many items may still be selected before updateState
     * turns the mask on.
     */
    var maxSelection = 0
    var reservedCount = 0
    var includeVideo = false
    val lock = Any()
    /**
     * Each path returned by queryImages is appended here, so repeated queries append their rows
     * again.
     */
    var selectedItems: List<String> = emptyList()
    // Written from the hub's picker screen (app/ui/util/ViewHelpers.kt ImagePickerScreen): the
    // application context the images were loaded with (the limit's message is shown in it).
    var appContext: Context? = null

    /**
     * Returns at most itemSize rows, starting at cursor position displayedCount, so callers page
     * by passing how many rows are already shown. For example, displayedCount 40 and itemSize 20
     * visit rows 40 to 59.
     */
    fun queryImages(context: Context, displayedCount: Int, itemSize: Int): ArrayList<ImageItem> {
        val images = arrayListOf<ImageItem>()
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DURATION,
        )
        // Filters by MIME type: JPEG and PNG always, plus MP4 and 3GPP videos only when
        // includeVideo is set.
        val (selection, selectionArgs) = if (includeVideo) {
            Pair(
                "${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=?",
                arrayOf("image/jpeg", "image/png", "video/mp4", "video/3gpp")
            ) }else{
                Pair(
                    "${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=?",
                    arrayOf("image/jpeg", "image/png")
                )
            }

        // If the query returns null, the empty list is returned; use closes the cursor when the
        // block ends.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            selectionArgs,
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val pathColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val mediaTypeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val durationColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
            var added = 0
            var position = displayedCount
            // Every visited row counts towards itemSize, whatever its media type
            while (cursor.moveToPosition(position) && added < itemSize) {
                val mediaType = cursor.getInt(mediaTypeColumn)
                val id = cursor.getLong(idColumn)
                val path = cursor.getString(pathColumn)
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ||
                    mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                ) {
                    // Appends the row id to the video or image collection URI that matches the
                    // row's media type.
                    val contentUri = Uri.withAppendedPath(
                        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()
                    )
                    val duration = cursor.getLong(durationColumn)
                    images.add(ImageItem(contentUri, path, false, duration = duration, isVideo = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))
                    selectedItems = selectedItems + path
                }
                added++
                position++
            }
        }
        return images
    }


    fun toggleItem(item: ImageItem) {

        // An unselected item drops every entry with its file path. A selected item is appended
        // only if no entry has its path, so the list never holds two entries with the same path.
        val mayBe = if (!item.isSelected) {
            state.value.selectedImages.filter {
                item.isSelected = false
                it.filePath?.equals(item.filePath) != true
            }
        } else {
            state.value.selectedImages.filter {
                item.isSelected = true
                it.filePath?.equals(item.filePath) == true
            }.run {
                if (isEmpty()) {
                    state.value.selectedImages + item
                } else state.value.selectedImages
            }
        }
        // updateState reads state.value, so it has to run after the new list is stored.
        state.update { it.copy(selectedImages = mayBe) }
        updateState()
    }

    //更新状态
    fun updateState() {
        val count = state.value.selectedImages.size
        state.run {
            // The mask shows once the count reaches the free slots. With maxSelection 9 and
            // reservedCount 3, 6 selected sets showMask true and 5 sets it false.
            when (count >= maxSelection - reservedCount){
                true -> state.value = state.value.copy(showMask = true)
                else ->  state.value = state.value.copy(showMask = false)
            }
        }
    }

}
