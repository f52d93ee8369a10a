package app.keyvalue

import app.LazyHolder
import kotlinx.serialization.KSerializer
import storage.JsonStore

/**
 * Forwards every call to the service its factory builds.
 */
class KeyValueReader : LazyHolder<JsonStore>(), JsonStore {
    override suspend fun <T : Any> save(key: String, value: T?, serializer: KSerializer<T>?) =
        holder.value!!.save(key, value, serializer)

    override suspend fun delete(key: String) = holder.value!!.delete(key)

    override suspend fun <T : Any> load(key: String, serializer: KSerializer<T>?): T? =
        holder.value!!.load(key, serializer)
}
