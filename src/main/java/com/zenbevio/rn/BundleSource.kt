/*
 * Serializable bundle description: its path, a BundleSourceType and a module name.
 */
package com.zenbevio.rn

import kotlinx.serialization.Serializable

@Serializable
data class BundleSource(val path: String, val type: BundleSourceType, val moduleName: String) {
}
