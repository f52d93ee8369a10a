/*
 * Recursively walks the asset tree below path, mapping each sub-folder to a File child of dir and
 * handing each leaf asset to CopyAssetLambda.
 */
package bundleloader

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal object AssetCopier {
    // Copies the asset tree under path into dir, descending into sub-folders.
    suspend fun copyAssets(context: Context, path: String, dir: File) {
        val list = context.assets.list(path)
        if (list == null) {
            return
        }
        list.forEach { name ->
            val assetPath = "$path/$name"
            val subList = context.assets.list(assetPath)
            // An empty asset folder also lists nothing, so it is treated as a leaf file.
            if (subList.isNullOrEmpty()) {
                CopyAssetLambda(context, assetPath, dir, name).copyAsset()
                return@forEach
            }
            val subDir = File(dir, name)
            copyAssets(context, assetPath, subDir)
        }
    }
}
