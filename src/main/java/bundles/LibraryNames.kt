package bundles

import android.content.Context
import java.io.File

object BundleDownloader {
    /** The downloaded bundle file of the app's React pages (in the app's files). */
    @JvmStatic suspend fun fetchBundle(context: Context): Any = File(context.filesDir, "index.android.bundle")
}
