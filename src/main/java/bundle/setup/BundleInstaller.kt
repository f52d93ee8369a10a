/*
 * Passes the rn.zip asset stream to extractZipTo with the opt_rn directory under filesDir, at most
 * once per process on success. getCoreBundleFile calls unpackBundle first when needed. Only the
 * in-memory installed flag decides whether extraction runs again; the files on disk are not
 * checked.
 */
package bundle.setup

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object BundleInstaller {
    private var installed = false
    suspend fun unpackBundle(activity: Activity) {
        if (installed) return
        val target = File(activity.filesDir, "opt_rn${File.separator}")
        // 解压失败时忽略异常，installed 保持 false，下次调用会重试
        runCatching {
            val stream = activity.assets.open("rn.zip")
            withContext(Dispatchers.IO) {
                stream.extractZipTo("${target.absolutePath}")
            }
            installed = true
        }
    }
    suspend fun getCoreBundleFile(activity: Activity): File {
        if (!installed) unpackBundle(activity)
        // The path is returned even when unpacking failed, so the file may not exist.
        return File(activity.filesDir, "opt_rn${File.separator}core.android.bundle")
    }
}
