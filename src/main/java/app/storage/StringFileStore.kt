/*
 * Keeps small string files under one lazily resolved directory and implements Account by handing
 * each call to a one-shot operation object run on Dispatchers.IO. All three operations await the
 * same Deferred directory, which the lazy creates once per store and shares. Read falls back to
 * the default value, while delete and write drop their Result, so callers never see their
 * failures.
 */
package app.storage

import android.content.Context
import filestore.Account
import ok.feature.lambda.MultiLambda
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class StringFileStore(val context: Context) : Account {

    val directory: Lazy<Deferred<File>> = lazy(MultiLambda(this, 5) as () -> Deferred<File>)

    override suspend fun readStringOrDefault(fileName: String, defaultValue: String): String =
        withContext(Dispatchers.IO) {
            ReadStringFile(
                this@StringFileStore,
                fileName,
                defaultValue
            ).run()
        }

    override suspend fun deleteFile(fileName: String) {
        withContext(Dispatchers.IO) {
            DeleteCachedFile(
                this@StringFileStore,
                fileName
            ).run()
        }
    }

    override suspend fun writeString(fileName: String, content: String) {
        withContext(Dispatchers.IO) {
            WriteStringFile(
                this@StringFileStore,
                fileName,
                content
            ).run()
        }
    }

}
