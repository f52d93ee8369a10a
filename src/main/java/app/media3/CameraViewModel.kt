package app.media3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.gallery.ImageItem
import com.ok.intl.R
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * The camera page's (`core/camera`) view model: the photos taken so far, in order. The app's Koin
 * module builds it under the name [MediaPreviewViewModel] (KoinDefinition kind 7) for
 * [app.file.pages.CameraPageRoute]; [SubmitSelectionCoroutine] hands [images] back.
 */
class CameraViewModel : ViewModel() {
    val images = MutableStateFlow<List<ImageItem>>(emptyList())
    private var pendingCaptures = 0

    /**
     * Takes a photo with [controller] into the app's cache (`camera/<source>_<time>.jpg`) and adds
     * it to [images]; with [maxSize] photos taken already, a toast says so and nothing is taken.
     */
    fun takePhoto(context: Context, controller: CameraController, maxSize: Int, source: String) {
        if (images.value.size + pendingCaptures >= maxSize) {
            Toast.makeText(context, context.getString(R.string.photo_picker_limit, maxSize), Toast.LENGTH_SHORT).show()
            return
        }
        val file = File(File(context.cacheDir, "camera"), "${source}_${System.currentTimeMillis()}.jpg")
        file.parentFile?.mkdirs()
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        pendingCaptures++
        controller.takePicture(options, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                pendingCaptures--
                images.value = images.value + ImageItem(outputFileResults.savedUri ?: Uri.fromFile(file), file.absolutePath)
            }

            override fun onError(exception: ImageCaptureException) {
                pendingCaptures--
                Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
