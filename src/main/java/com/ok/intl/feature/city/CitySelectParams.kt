/*
 * Both fields are nullable; omitted keys decode to an empty string, while explicit nulls stay
 * null.
 */
package com.ok.intl.feature.city

import kotlinx.serialization.Serializable

//请求数据页面参数
@Serializable
data class CitySelectParams(
    val cityParent: String? = "",//上级地区编码
    val source: String? = ""//国家、州、地区编码
) {
    companion object
}
