package com.zenbevio.rn.hotupdate_ext.chunks

import bundleloader.BundleStorage
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.zenbevio.rn.RNBaseModule

/**
 * The hot-update chunk module ("WBGetToyBricks") registered by app.reactpackage.CompositePackage
 * for kinds other than 0 and 1: JS asks it for a chunk ("brick") of a business bundle, which
 * BundleStorage.ensureBundle finds under the bundle's chunks folder, copying the bundle's assets
 * there first when neither the chunk nor its images are present.
 */
@ReactModule(name = WBGetToyBricks.NAME)
class WBGetToyBricks(reactContext: ReactApplicationContext) : RNBaseModule(reactContext) {

    override fun getName(): String = NAME

    /**
     * Loads the chunk [bundleName] of bundle [bundleId] into this module's React instance and
     * calls [callback] with its path; when only the chunk's image folder exists, nothing is
     * loaded and the callback gets that folder's path.
     */
    @ReactMethod
    fun getToyBricks(bundleId: String, bundleName: String, callback: Callback) {
        rnScope.launch {
            val file = BundleStorage.ensureBundle(reactApplicationContext, bundleId, bundleName)
            if (file.isFile) {
                reactApplicationContext.instanceManager?.loadScriptFromFile(file.path)
            }
            callback(file.path)
        }
    }

    companion object {
        const val NAME = "WBGetToyBricks"
    }
}
