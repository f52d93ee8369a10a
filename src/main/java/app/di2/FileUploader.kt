package app.di2

import android.net.Uri
import app.upload2.UploadRegistry
import com.dortefen.service.api.http.WBUploadProcess
import app.notify.ScopeFactory
import java.io.InputStream
import scheduler.IoDispatcher

class FileUploader(
) {


    /**
     * The registry is built on the first upload and shared by later ones.
     */
    private val uploader: Lazy<UploadRegistry> = kotlin.lazy {
        UploadRegistry()
    }

     /**
      * Each call gets a new scope on IoDispatcher. onCompleted is ignored, so callers hear only
      * progress, success or failure.
      */
     suspend fun upload(name:String, type:String, uri: Uri?,file: InputStream?,
        onProgress: (WBUploadProcess) -> Unit,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit) = uploader.value.uploadFile(
            name = name,
            type = type,
            uri = uri,
            file = file,
            executor = ScopeFactory.create(IoDispatcher),

            onProgress = {
                onProgress(it)
            },
            onSuccess = {
                onSuccess(it)
            },
            onFailure = {
                onFailure(it)
            },
            onCompleted = {
            }
        )

}
