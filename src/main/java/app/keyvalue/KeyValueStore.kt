/*
 * Exposes Account's file reads and writes by forwarding each call to the instance in LazyHolder's
 * holder; holder.value must be set first, or the !! throws NullPointerException.
 */
package app.keyvalue

import app.LazyHolder
import filestore.Account

/**
 * Forwards every call to the service its factory builds.
 */
class KeyValueStore : LazyHolder<Account>(), Account {
    override suspend fun readStringOrDefault(fileName: String, defaultValue: String): String =
        holder.value!!.readStringOrDefault(fileName, defaultValue)

    override suspend fun deleteFile(fileName: String) = holder.value!!.deleteFile(fileName)

    override suspend fun writeString(fileName: String, content: String) =
        holder.value!!.writeString(fileName, content)
}
