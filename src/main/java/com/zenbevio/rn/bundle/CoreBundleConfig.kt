/*
 * Serializable core bundle config: per-bundle versions in data, plus one shared commonVer.
 */
package com.zenbevio.rn.bundle

import kotlinx.serialization.Serializable

@Serializable
data class CoreBundleConfig(
    val data: List<CoreBundleConfigData>,
    /**
     * core通用的依赖包版本
     */
    val commonVer: Int
)
