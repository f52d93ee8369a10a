/*
 * Forwards every SuspendLocationSource and registry call to the instance in the inherited holder;
 * each uses !!, so the holder must be filled before any call.
 */
package location.source

import app.LazyHolder

/**
 * Holder wrapping an underlying implementation
 */
class DelegatingLocationSource : LazyHolder<SuspendLocationSource>(), SuspendLocationSource {
    override suspend fun startUpdates() =
        holder.value!!.startUpdates()

    override suspend fun fetchLocation(): Any? = holder.value!!.fetchLocation()
    override fun register(key: Any, action: suspend (Map<String, Any?>) -> Unit) =
        holder.value!!.register(key, action)
    override fun unregister(key: Any, action: suspend (Map<String, Any?>) -> Unit) =
        holder.value!!.unregister(key, action)
}
