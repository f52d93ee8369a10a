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

    /** The request sender, [getConfig], under the name the chat token fetch uses. */
    fun apiClient(): HttpClient = getConfig()

    /** The provider itself under the name the chat info fetch uses; [execute] sends through [getConfig]. */
    fun getHttpClient(): ApiClientProvider = this

    suspend fun execute(request: ApiRequest): WBResponse = getConfig().send(request)
}
