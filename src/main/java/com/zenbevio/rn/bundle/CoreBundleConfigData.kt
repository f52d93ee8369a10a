/*
 * Serializable pairing of a bundle id with its version number.
 */
package com.zenbevio.rn.bundle

import kotlinx.serialization.Serializable

@Serializable
data class CoreBundleConfigData(val ver: Int, val bundleId: Int)
