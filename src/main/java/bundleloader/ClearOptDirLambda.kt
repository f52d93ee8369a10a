/*
 * Deletes the opt_rn folder under the app's files directory with all its contents.
 */
package bundleloader

import android.content.Context
import bundleloader.BundleStorage.deleteRecursively
import java.io.File

class ClearOptDirLambda(private val context : Context) {
    fun clear(): Boolean {
        val dir = File(context.filesDir, "opt_rn")
        val optBundleDir = File(dir.absolutePath)
        // Nothing to clear counts as success.
        if (!optBundleDir.exists() || !optBundleDir.isDirectory) {
            return true
        }
        val optChildren = optBundleDir.listFiles()
        optChildren?.forEach { file ->
            if (file.isDirectory) {
                deleteRecursively(file)
            } else {
                file.delete()
            }
        }
        // The result reflects only this final delete, which fails if any child survived.
        return optBundleDir.delete()
    }
}
