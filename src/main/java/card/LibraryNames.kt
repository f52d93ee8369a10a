package card

// A chat message card's data under the name the app's files use (messagecards.MessageCardInfo).

typealias CardInfo = com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
