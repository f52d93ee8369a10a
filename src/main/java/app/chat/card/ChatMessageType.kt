package app.chat.card

/**
 * The kind of a chat card (AbstractChatMessageItem.type). The order is the one the first commit's
 * callers switch on: 0 text, 1 image, 2 video (app/chat/retry/ResendMessageLambda).
 */
enum class ChatMessageType { TEXT, IMAGE, VIDEO, TIP, TIME_MARKER, NOT_SUPPORT }
