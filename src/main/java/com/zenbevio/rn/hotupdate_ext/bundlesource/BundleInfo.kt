/*
 * Serializable bundle record that checks its path on disk and whether its ID or path is blank.
 */
package com.zenbevio.rn.hotupdate_ext.bundlesource

import java.io.File
import kotlinx.serialization.Serializable

@Serializable
data class BundleInfo constructor( val bundleID : String,
                                   var bundlePath: String? = null,
                                   var version:String? = null){

    /**
     * bundlePath 指向的 bundle 文件是否存在
     */
    fun isBundleFileExist(): Boolean{
        // A null path yields false without touching the file system.
        return  bundlePath?.let {
            val file = File(it)
            file.exists()
        } ?: false
    }

    /**
     * The version is ignored here.
     */
    fun isEmpty(): Boolean {
        return bundleID.isEmpty() || bundlePath.isNullOrEmpty()
    }
}
