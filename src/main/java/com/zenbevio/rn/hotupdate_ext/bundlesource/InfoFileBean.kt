/*
 * Serializable holder of one optional version string, defaulting to null.
 */
package com.zenbevio.rn.hotupdate_ext.bundlesource

import kotlinx.serialization.Serializable

@Serializable
data class InfoFileBean(val version:String? = null)
