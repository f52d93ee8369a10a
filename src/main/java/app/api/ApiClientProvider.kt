package app.api

import app.LazyHolder
import app.di2.FileUploader
import app.di2.HttpClient
import com.dortefen.service.api.http.WBResponse

/**
 * Forwards every call to the service its factory builds.
 */
class ApiClientProvider : LazyHolder<ApiProvider>(), ApiProvider {
    override fun getConfig(): HttpClient = holder.value!!.getConfig()

    override fun getSession(): FileUploader = holder.value!!.getSession()

    /** The uploader, [getSession], under the name the avatar upload uses. */
    fun createFileUploader() = UntypedUploader(getSession())

    /** [FileUploader.upload] with the untyped callbacks the avatar upload passes (ConfigBlock, LambdaDispatcher). */
    class UntypedUploader(private val uploader: FileUploader) {
        suspend fun upload(name: String, type: String?, uri: android.net.Uri, file: java.io.InputStream,
            onProgress: (Any?) -> Any?, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?) =
            uploader.upload(name, type, uri, file, { onProgress(it) }, { onSuccess(it) }, { onFailure(it) })
    }

    /** The request sender, [getConfig], under the name the chat token fetch uses. */
    fun apiClient(): HttpClient = getConfig()

    /** The provider itself under the name the chat info fetch uses; [execute] sends through [getConfig]. */
    fun getHttpClient(): ApiClientProvider = this

    suspend fun execute(request: ApiRequest): WBResponse = getConfig().send(request)
}
