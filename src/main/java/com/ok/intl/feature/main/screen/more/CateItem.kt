/*
 * Serializable recursive category node; defaults let decoding succeed when the JSON omits any
 * field.
 */
package com.ok.intl.feature.main.screen.more

import kotlinx.serialization.Serializable

@Serializable
data class CateItem(
    val childrenCount: Int = 0,
    val categoryId: String = "",  // 分类id
    val name: String = "",  // 分类名称
    val children: List<CateItem>? = null  // 子分类
)
