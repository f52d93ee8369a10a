package app.keyvalue

import app.LazyHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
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

    /** The text stored under [key], or [defaultValue]. */
    suspend fun getString(key: String, defaultValue: String): String? = load(key, String.serializer()) ?: defaultValue

    /** Stores the text [value] under [key]. */
    suspend fun save(key: String, value: String) = save(key, value, String.serializer())
}
