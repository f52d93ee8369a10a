package com.ok.intl.feature.im.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 导航参数
 */
@Serializable
data class ChatPageParams(
    val postId: String = "",//商品id
    val postName: String = "",//商品名称
    val talkId: String = "",//聊天会话id
    @SerialName("shopId")
    val otherId: String = "",//对方id
    @SerialName("shopName")
    val otherName: String = "",//对方名称
    @SerialName("shopAvatar")
    val otherAvatar: String = "",//对方头像
)
