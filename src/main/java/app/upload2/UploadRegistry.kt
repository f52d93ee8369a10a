/*
 * Runs multipart file uploads through the shared Ktor client and tracks each upload in progress
 * under a key made from the file path and field name. uploadFile records an UploadCache entry,
 * then starts an async job in the caller's scope. That job posts the stream, reports progress,
 * closes the stream, calls onSuccess or onFail, and removes the entry. The returned ImageItem
 * binds cancel and await actions to the same key and Deferred. The companion keeps
 * per-DispatchType maps and a lazily read resolver.
 */
package app.upload2

import android.net.Uri
import android.util.Log
import com.dortefen.service.api.http.WBUploadProcess
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.utils.io.streams.asInput
import app.di2.FileUploader
import app.di2.HttpClient
import app.dispatch.DispatchType
import app.items2.DomainResolver
import business.BusinessTracker
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import network.ClientHolder

class UploadRegistry {

    /**
     * Entries live from the start of an upload until its async job ends, on both success and
     * failure.
     */
    internal val uploads = mutableMapOf<String, UploadCache>()

    suspend fun uploadFile(
        uploadUrl: String,
        fileField: String?,
        uri: Uri,
        stream: InputStream,
        scope: CoroutineScope,
        onProgress: suspend (WBUploadProcess) -> Unit,
        onSuccess: suspend (String) -> Unit,
        onFail: suspend (Throwable) -> Unit,
        builderBlock: HttpRequestBuilder.() -> Unit
    ): ImageItem {
        // For example, path "/a/b.jpg" with field "avatar" gives "/a/b.jpg_avatar". A null field
        // gives "/a/b.jpg_null".
        val key = "${uri.path}_$fileField"

        // An upload for the same file and field is still running: hand back its item.
        val existing = uploads[key]?.response
        // A duplicate is only detected once the earlier call has stored its item. The caller then
        // gets onFail with IllegalArgumentException but still receives the running upload's item.
        if (existing != null && uploads[key]?.isUploading == true) {
            onFail(IllegalArgumentException("fileUri already exists!"))
            return existing
        }

        // This entry replaces any earlier, finished entry under the same key.
        val cache = UploadCache(isUploading = true, response = null)
        uploads[key] = cache

        val headers = Headers.build {
            append(HttpHeaders.ContentType, "multipart/form-data")
            append(HttpHeaders.ContentDisposition, "filename=${uri.lastPathSegment}")
        }
        // runCatching captures failures from the request, body reading and onSuccess, and routes
        // them to onFailure. The Deferred therefore holds a Result rather than throwing those
        // failures.
        val response = scope.async {
            runCatching {
                val fileSize = stream.available().toLong()
                val uploadProcessor = WBUploadProcess()
                val config = ClientHolder.client
                val parts = formData {
                    appendInput("file", headers, fileSize) { stream.asInput() }
                }

                val response = config.request {
                    method = HttpMethod.Post
                    setBody(MultiPartFormDataContent(parts))
                    url(uploadUrl)
                    timeout {
                        // The request timeout is disabled so that long uploads are not cut off.
                        requestTimeoutMillis = HttpTimeout.INFINITE_TIMEOUT_MS
                    }
                    onUpload(
                        UploadProgressAction(
                            process = uploadProcessor,
                            key = key,
                            callback = onProgress
                        )
                    )
                    // builderBlock runs last, so it can override the method, body, url or timeout
                    // set above.
                    builderBlock()
                }

                val result = response.body<String>()
                Log.i("upload", "$key result=$result")
                stream.close()
                // An exception thrown by onSuccess lands in onFailure, so onFail is called as
                // well.
                onSuccess(result)
            }.onFailure {
                Log.i("upload", "$key fail=$it")
                stream.close()
                onFail(it)
                // Removing the key on both paths lets a later call for the same file and field
                // start a new upload.
                uploads.remove(key)
            }.onSuccess {
                Log.i("upload", "$key finally---------------------")
                uploads.remove(key)
            }
        }
        // The cancel action gets a CoroutineScope built from the Deferred's job, and the await
        // action gets the Deferred itself.
        val imageItem = ImageItem(
            cancelAction = UploadCancelAction(key, CoroutineScope(response), this),
            awaitAction = UploadAwaitAction(key, response, this)
        )
        // The safe call skips storing the item if the upload already finished and its entry was
        // removed.
        uploads[key]?.response = imageItem
        return imageItem
    }

    companion object {
        /** One uploader, one client and one business tracker for each service, built on demand. */
        @JvmField
        val uploaders = HashMap<DispatchType, FileUploader>()

        @JvmField
        val clients = HashMap<DispatchType, HttpClient>()

        @JvmField
        val trackers = HashMap<DispatchType, BusinessTracker>()

        /** The DomainResolver that StartupTask registered for MAIN, read when the first client is built. */
        @JvmField
        val resolver: Lazy<DomainResolver?> = lazy { ResolverRegistry.resolvers[DispatchType.MAIN] }
    }
}
