package app.chat.card

import chat.card.compose.CardAlignment
import com.dortefen.service.api.im.WBMessage
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo
import message.MessageStatus
import message.MessageTypes

/** A message's card info: its ids and time; own messages on the end side, the other party's on the start side, tips centred. */
fun AbstractChatMessageItem.Companion.createCommonInfo(message: WBMessage) = ChatMessageCommonInfo(
    msgId = message.msgId,
    tempId = message.tempId,
    timestamp = message.msgUpdateTime,
    cardAlignment = when {
        message.type == MessageTypes.MSG_TIP -> CardAlignment.CENTER
        message.isSentBySelf -> CardAlignment.END
        else -> CardAlignment.START
    },
    avatarInfo = AvatarInfo(message.sendUserImage, message.sendUserId),
)

/** A message the chat service holds is loaded. */
fun AbstractChatMessageItem.Companion.createLoadState(message: WBMessage): LoadState =
    if (message.status == MessageStatus.SUCCESS) LoadState.Loaded else LoadState.Failed
