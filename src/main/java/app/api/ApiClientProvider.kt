package app.api

import app.LazyHolder
import app.di2.FileUploader
import app.di2.HttpClient

/**
 * Forwards every call to the service its factory builds.
 */
class ApiClientProvider : LazyHolder<ApiProvider>(), ApiProvider {
    override fun getConfig(): HttpClient = holder.value!!.getConfig()

    override fun getSession(): FileUploader = holder.value!!.getSession()

    /** The request sender, [getConfig], under the name the chat token fetch uses. */
    fun apiClient(): HttpClient = getConfig()
}
