/*
 * Serializable record whose five fields all default to null, so absent keys still decode.
 */
package com.dortefen.service.test.ui.http.testcase

import kotlinx.serialization.Serializable

@Serializable
data class CateInfo(
    var cateCode: Int? = null,
    var cateId: Int? = null,
    var dispCateId: Int? = null,
    var dispCates: String? = null,
    var word: String? = null
)
