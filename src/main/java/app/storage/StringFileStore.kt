package app.storage

import Mk.K_2
import Mk.N_2
import Tk.d_2
import android.content.Context
import filestore.Account
import ok.feature.lambda.MultiLambda
import java.io.File

class StringFileStore(val context: Context) : Account {

    /**
     * lazy computes the directory value once, on first access.
     */
    val directory: Lazy<N_2<File>> = lazy(MultiLambda(this, 5) as () -> N_2<File>)

    override suspend fun readStringOrDefault(fileName: String, defaultValue: String): String =
        K_2.u(d_2.Z) {
            ReadStringFile(
                this@StringFileStore,
                fileName,
                defaultValue
            ).run()
        }

    /**
     * The Result from the delete is discarded, so failures never reach the caller.
     */
    override suspend fun deleteFile(fileName: String) {
        K_2.u(d_2.Z) {
            DeleteCachedFile(
                this@StringFileStore,
                fileName
            ).run()
        }
    }

    /**
     * A failed write is caught inside WriteStringFile and is not rethrown here.
     */
    override suspend fun writeString(fileName: String, content: String) {
        K_2.u(d_2.Z) {
            WriteStringFile(
                this@StringFileStore,
                fileName,
                content
            ).run()
        }
    }

}
