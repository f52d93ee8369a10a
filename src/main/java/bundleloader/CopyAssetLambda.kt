/*
 * Copies a single asset on the IO dispatcher into dir/fileName, creating dir if needed, and
 * finishes only when the whole stream is written.
 */
package bundleloader

import android.content.Context
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyAssetLambda(
    private val context: Context,
    val assetPath: String,
    val dir: File,
    val fileName: String
) {

    val dispatcher: CoroutineContext get() = Dispatchers.IO
    suspend fun copyAsset() = withContext(dispatcher){
        // The asset is opened first, so a missing asset throws before dir is created.
        context.assets.open(assetPath).use { input ->
            dir.mkdirs()
            val file = File(dir, fileName);
            // an existing file is replaced
            if (file.exists()) file.delete()
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }
}
