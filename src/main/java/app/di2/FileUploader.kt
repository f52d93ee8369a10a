package app.di2

import android.net.Uri
import app.upload2.UploadRegistry
import com.dortefen.service.api.http.WBUploadProcess
import com.dortefen.service.api.http.WBUploadResponse
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FileUploader(
) {


    /**
     * The registry is built on the first upload and shared by later ones.
     */
    private val uploader: Lazy<UploadRegistry> = kotlin.lazy {
        UploadRegistry()
    }

     /**
      * Each call gets a new scope on Dispatchers.IO. Callers hear only progress, success or
      * failure; the request itself is left as uploadFile builds it.
      */
     suspend fun upload(name:String, type:String?, uri: Uri,file: InputStream,
        onProgress: (WBUploadProcess) -> Unit,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit): WBUploadResponse = uploader.value.uploadFile(
            uploadUrl = name,
            fileField = type,
            uri = uri,
            stream = file,
            scope = CoroutineScope(Dispatchers.IO),

            onProgress = {
                onProgress(it)
            },
            onSuccess = {
                onSuccess(it)
            },
            onFail = {
                onFailure(it)
            },
            builderBlock = {
            }
        )

}
