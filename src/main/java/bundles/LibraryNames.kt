package bundles

import android.app.Activity
import android.content.Context
import bundle.setup.BundleInstaller

object BundleDownloader {
    /** The core bundle of the app's RN pages (bundle/setup/BundleInstaller: unpacked from the assets' rn.zip to opt_rn once). */
    @JvmStatic suspend fun fetchBundle(context: Context): Any = BundleInstaller.getCoreBundleFile(context as Activity)
}
