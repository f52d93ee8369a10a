package storage

import kotlinx.serialization.KSerializer

/**
 * Values kept as JSON, one entry a key.
 */
interface JsonStore {
    suspend fun <T : Any> save(key: String, value: T?, serializer: KSerializer<T>?)

    suspend fun delete(key: String)

    /** The value under key, or null when absent or undecodable. */
    suspend fun <T : Any> load(key: String, serializer: KSerializer<T>?): T?
}
