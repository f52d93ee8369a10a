package app.api

import app.di2.FileUploader
import app.di2.HttpClient

/**
 * The app backend's HTTP service: [getConfig] sends requests, [getSession] uploads files.
 */
interface ApiProvider {
    fun getConfig(): HttpClient

    fun getSession(): FileUploader
}
