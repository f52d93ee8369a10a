/*
 * Declares the abstract base for chat message models: shared info, a message type and a load
 * state, with a copy method that can replace the info and the load state.
 */
package com.ok.intl.feature.im.chat.ui.message.card

import androidx.annotation.Keep
import app.chat.card.ChatMessageType
import app.chat.card.LoadState

/**
 * 聊天消息模型基类
 * 业务层的消息模型继承该基类
 */
@Keep
abstract class AbstractChatMessageItem {

    abstract val commonInfo: ChatMessageCommonInfo

    abstract val type: ChatMessageType

    abstract val loadState: LoadState


    /**
     * Defaults are the current values, so copyWith(loadState = x) keeps commonInfo unchanged.
     */
    abstract fun copyWith(
        commonInfo: ChatMessageCommonInfo = this.commonInfo,
        loadState: LoadState = this.loadState,
    ): AbstractChatMessageItem


    companion object
}
