package app.core.api

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class NetworkClient : LazyHolder<VersionInfo>(), VersionInfo {
    override fun getVersionName(): String = holder.value!!.getVersionName()
}
