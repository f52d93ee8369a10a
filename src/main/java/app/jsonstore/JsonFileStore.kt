/*
 * Persists serializable values as JSON text, one file per key, in a directory obtained
 * asynchronously on first use. Every operation runs on the IO dispatcher and awaits that
 * directory. Failures are swallowed: save and delete drop errors, and load turns them into null.
 */
package app.jsonstore

import app.AppServices
import app.auth.flow.DispatchFunction
import kotlinx.coroutines.Deferred
import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import storage.JsonStore

class JsonFileStore(val context: Context): JsonStore {
  /**
   * Keys in stored files that the serializer lacks are ignored, so extra fields do not fail
   * decoding.
   */
  private val json by lazy { Json { ignoreUnknownKeys = true } }

  // Directory holding one "<key>.json" file per key, created on first use.
  @Suppress("UNCHECKED_CAST")
  private val dir by lazy {
    DispatchFunction(this, 23).invoke() as Deferred<File>
  }

  override suspend fun <T : Any> save(key: String, value: T?, serializer: KSerializer<T>?) {
      withContext(Dispatchers.IO) {
          runCatching {
            val path = File(dir.await(),"$key.json")
            @Suppress("UNCHECKED_CAST")
            val text = json.encodeToString(serializer as KSerializer<T?>, value)
            // Overwrites any previous file for the same key.
            path.writeText(text)
          }
      }
  }

  override suspend fun delete(key: String) {
    withContext(Dispatchers.IO) {
      runCatching {
        val path = File(dir.await(),"$key.json")
        if (path.exists()) {
          path.delete()
        }
      }
    }
  }


  override suspend fun <T : Any> load(
    key: String,
    serializer: KSerializer<T>?
  ): T? {
      return withContext(Dispatchers.IO) {
          runCatching {
            val path = File(dir.await(),"$key.json")
            // A missing or empty file yields null. Decode errors and a null serializer also yield
            // null, because runCatching catches them, so callers cannot tell an absent value from
            // an unreadable one.
            val str = if (path.exists()) {
              path.readText()
            } else {
              ""
            }
            if (str.isEmpty()) {
              null
            } else {
              json.decodeFromString(serializer!!, str)
            }
          }.getOrNull()
      }
  }

}
