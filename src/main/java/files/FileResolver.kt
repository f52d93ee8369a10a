package files

import android.content.Context
import app.image2.ImageScaler
import java.io.File

/**
 * The file an upload sends for a picked path, under the cache dir: the scaled copy ImageScaler saves
 * there, or a copy of the original when it is small enough (the upload deletes the file it sent).
 */
object FileResolver {
    suspend fun resolve(context: Context, path: String, cacheDir: String): File =
        ImageScaler.scaleImageFile(context, path, cacheDir).let { file ->
            if (file.path == path) file.copyTo(File(cacheDir, "upload_" + file.name), true) else file
        }
}
