/*
 * Resolves a bundle id to a bundle file on disk and wraps it as a file-type BundleSource. run
 * calls findBundleInfo, which asks BundleStorage for an existing file. It copies the packaged
 * assets into the bundle directory when no file is found or when the version from InfoFileReader
 * differs from the packaged INFO asset. context and bundleId must both be set before
 * findBundleInfo or run. Errors during lookup turn into a null result, which run reports as
 * IllegalStateException.
 */
package bundleloader

import android.content.Context
import com.zenbevio.rn.BundleSource
import com.zenbevio.rn.BundleSourceType
import com.zenbevio.rn.hotupdate_ext.bundlesource.BundleInfo
import com.zenbevio.rn.hotupdate_ext.bundlesource.InfoFileBean
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlinx.serialization.json.Json

class BundleSourceResolver() {

    lateinit var context: Context
    lateinit var bundleId: String

    // Copies the bundle's assets into the given directory and returns the bundle file inside it
    private suspend fun resolveBundleDir(assetDir: File): File {
        AssetCopier.copyAssets(context, "rn/" + bundleId, assetDir)
        return File(assetDir, "index.android.bundle")
    }

    /**
     * 尝试检查bundle是否需要升级
     */
    private suspend fun isVersionChanged(): Boolean {
        val networkInfo = InfoFileReader(bundleId).read()
        val path = "rn/$bundleId/INFO"
        // Reads the whole packaged INFO asset, joining lines with newlines and trimming the
        // result.
        val localVersion = context.assets.open(path).use {
            BufferedReader(InputStreamReader(it)).use {
                val builder = StringBuilder()
                var line: String? = null
                while (it.readLine().also { line = it } != null) {
                    builder.append(line)
                    builder.append("\n")
                }
                builder.toString().trim()
            }
        }
        // An empty local INFO counts as unchanged, so in that case only a missing bundle file
        // triggers a copy.
        return if (localVersion.isNotEmpty()) {
            val json: Json = Json
            val local = json.decodeFromString<InfoFileBean>(localVersion)
            // Only the version fields are compared, and any difference counts as a change, an
            // older version included.
            networkInfo.version != local.version
        } else
            false

    }

    /**
     * 查找bundleid对应的bundlePath以及bundleID
     */
    suspend fun findBundleInfo(): BundleInfo? {

        if (bundleId.isEmpty()) {
            return null
        }
        var bundleInfo: BundleInfo? = null
        // any failure while resolving leaves the result as null
        runCatching {
            var bundleFile = BundleStorage.findBundleFile(bundleId)
            val bundleDir = BundleStorage.bundleDir(bundleId)
            // Because of the short-circuit, the version check runs only when a stored file was
            // found.
            if (bundleFile == null /*bundle文件不存在*/ || isVersionChanged() /*版本号发生变化*/) {
                bundleFile = resolveBundleDir(File(bundleDir))
            }
            // The copy may leave no index.android.bundle, so this check keeps a missing path from
            // being returned.
            if (bundleFile.exists()) {
                bundleInfo = BundleInfo(bundleId, bundleFile.absolutePath)
            }
        }
        return bundleInfo
    }

    suspend fun run(): BundleSource {
        val bundleInfo = findBundleInfo()
        val bundlePath = bundleInfo?.bundlePath
        // An empty path is rejected the same way as a missing one.
        if (bundlePath == null || bundlePath.isEmpty()) throw IllegalStateException("bundlePath get error")
        return BundleSource(
            bundlePath, BundleSourceType.FILE,
            bundleInfo.bundleID
        )
    }
}
