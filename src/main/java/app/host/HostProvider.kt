package app.host

import android.app.Application
import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class HostProvider : LazyHolder<AppHost>(), AppHost {
    override fun getApplication(): Application = holder.value!!.application

    override fun isEnabled(): Boolean = holder.value!!.isEnabled

    override fun flavor(): String = holder.value!!.flavor()
}
