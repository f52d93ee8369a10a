package app.core.api

/**
 * The app's version as shown to users and sent to the backend.
 */
interface VersionInfo {
    fun getVersionName(): String
}
