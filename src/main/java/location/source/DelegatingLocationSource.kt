package location.source

import app.LazyHolder

/**
 * Holder wrapping an underlying implementation
 */
class DelegatingLocationSource : LazyHolder(), SuspendLocationSource {
    /**
     * Both calls throw if the holder's value is still null.
     */
    override suspend fun startUpdates() =
        holder.value!!.startUpdates()

    override suspend fun fetchLocation(): Any? = holder.value!!.fetchLocation()
}
