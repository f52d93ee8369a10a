/*
 * Maps each bundle ID to a folder under the shared baseDir and finds or fills bundle files there,
 * copying from the asset folder rn/<id> when nothing is on disk.
 */
package bundleloader

import com.facebook.react.bridge.ReactApplicationContext
import java.io.File

object BundleStorage {

    fun joinPath(vararg segment: String): String {
        return segment.joinToString(File.separator)
    }

    /**
     * Empties directories depth-first so each is empty when its own delete runs; delete results
     * are ignored.
     */
    fun deleteRecursively(file: File) {
        val children = file.listFiles()
        children?.forEach { child ->
            if (child.isDirectory) {
                deleteRecursively(child)
            } else {
                child.delete()
            }
        }
        file.delete()
    }

    var baseDir = ""

    fun bundleDir(bundleID: String): String {
        return joinPath(baseDir, bundleID)
    }

    fun findBundleFile(bundleID: String): File? {
        // Null when the folder is missing or has no match; with several matches the listFiles
        // order decides.
        return File(bundleDir(bundleID)).listFiles(BundleFileFilter())?.firstOrNull()
    }

    // Copies the bundle from the assets when neither the bundle file nor its image resources exist yet;
    // returns the image resource folder if no bundle file is present afterwards.
    suspend fun ensureBundle(context: ReactApplicationContext, bundleId: String, bundleName: String): File {
        var bundleFile = File(joinPath(bundleDir(bundleId), "chunks", "$bundleName.bundle"))
        val optImageResDir = File(joinPath(bundleDir(bundleId), "chunks", bundleName, "$bundleName.imageRes"))
        if (!bundleFile.exists() && !optImageResDir.exists()) {
            val assertPath = "rn/$bundleId"
            val dir = File(bundleDir(bundleId))
            AssetCopier.copyAssets(context, assertPath, dir)
        }
        // Still missing after any copy, so the image folder is returned even if it does not exist.
        if (!bundleFile.exists()) {
            bundleFile = optImageResDir
        }
        return bundleFile
    }
}
