package app.chat.time

import app.chat.card.LoadState
import chat.timemarker.ChatTimeMarkerItem
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo
import java.text.DateFormat
import java.util.Date
import localization.MessageContent

/** The time marker of the day of this time (milliseconds): its date and time, in the default locale's short forms. */
fun Long.timeTip(): AbstractChatMessageItem = ChatTimeMarkerItem(
    ChatMessageCommonInfo(timestamp = this),
    LoadState.Loaded,
    MessageContent(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(this))),
)
