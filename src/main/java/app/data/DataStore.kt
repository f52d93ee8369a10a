package app.data

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class DataStore : LazyHolder<FlagsRepository>(), FlagsRepository {
    override suspend fun isEnabled(flag: AppFlags) = holder.value!!.isEnabled(flag)
}
