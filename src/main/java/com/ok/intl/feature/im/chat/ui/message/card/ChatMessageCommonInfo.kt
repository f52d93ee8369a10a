package com.ok.intl.feature.im.chat.ui.message.card

import androidx.annotation.Keep
import chat.card.compose.CardAlignment
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo

/**
 * 每条消息的通用信息
 * @param msgId 后端消息id
 * @param tempId 前端临时id
 * @param timestamp 毫秒时间戳
 * @param cardAlignment 卡片自身居中样式。其余靠左或者靠右始终由卡片左右两侧卡片v的气泡占用比例决定
 * @param avatarInfo 头像信息
 * @param isRead 使用说明如下：
 *   发送自己方的消息，isRead=true，代表自己的这条消息已被对面查看到；
 *                        isRead=false，代表自己的这条消息对面还没查看到；
 *                        isRead=null，代表你也不确定是否对面已读。
 *   发送对面的消息，isRead=true，代表这条消息，你已经查看过；
 *                       isRead=false，代表这条消息，你没有查看过；
 *                       isRead=null，同上，代表你不确定是否已读
 */
@Keep
data class ChatMessageCommonInfo(
    val msgId: String = "",
    val tempId: String = "",
    val timestamp: Long = 0L,
    val cardAlignment: CardAlignment = CardAlignment.CENTER,
    val avatarInfo: AvatarInfo = AvatarInfo(null, ""),
    val isRead: Boolean? = null,
    // Set by the card mapping (app/chat/retry/UpdateCityContinuation) on the first own message card.
    val isHighlight: Boolean? = null,
)
