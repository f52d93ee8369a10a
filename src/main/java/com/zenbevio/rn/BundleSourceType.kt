/*
 * Serializable kinds for BundleSource.type; kotlinx serializes each constant by its name.
 */
package com.zenbevio.rn

import kotlinx.serialization.Serializable

@Serializable
enum class BundleSourceType {
    FILE,
    ASSET,
    TEST_URL
}
