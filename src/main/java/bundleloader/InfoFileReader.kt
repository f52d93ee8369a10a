/*
 * Loads a bundle's INFO file from its folder as JSON into an InfoFileBean.
 */
package bundleloader

import bundleloader.BundleStorage.bundleDir
import bundleloader.BundleStorage.joinPath
import com.zenbevio.rn.hotupdate_ext.bundlesource.InfoFileBean
import java.io.File
import kotlinx.serialization.json.Json

class InfoFileReader(private val bundleId: String) {
    fun read(): InfoFileBean {
        val infoPath = joinPath(bundleDir(bundleId), "INFO")
        val infoFile = File(infoPath)
        // A missing or empty file yields a default InfoFileBean instead of a parse error.
        if (!infoFile.exists()) {
            return InfoFileBean()
        }
        val infoText = infoFile.readText()
        return if (infoText.isEmpty()) {
            InfoFileBean()
        } else {
            // Malformed JSON throws from here.
            Json.decodeFromString<InfoFileBean>(infoText)
        }
    }
}
