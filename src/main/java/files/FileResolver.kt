package files

import android.content.Context
import app.image2.ImageScaler
import java.io.File

/** The file an upload sends for a picked path: the scaled copy ImageScaler saves under the cache dir (the original when small enough). */
object FileResolver {
    suspend fun resolve(context: Context, path: String, cacheDir: String): File = ImageScaler.scaleImageFile(context, path, cacheDir)
}
