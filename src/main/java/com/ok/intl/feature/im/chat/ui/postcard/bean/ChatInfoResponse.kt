package com.ok.intl.feature.im.chat.ui.postcard.bean

import kotlinx.serialization.Serializable

/**
 * 获取聊天框页面信息响应
 * @property responseCode 响应码
 * @property responseMsg 响应消息
 * @property data 聊天框页面信息数据模型
 */
@Serializable
data class ChatInfoResponse(
    val responseCode: Int,
    val responseMsg: String,
    val data: ChatPostCardInfo = ChatPostCardInfo.empty()
)
