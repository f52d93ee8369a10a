package message

/** The kind of a [com.dortefen.service.api.im.WBMessage]: text, image, video or an in-chat tip. */
enum class MessageTypes {
    MSG_TEXT,
    MSG_IMAGE,
    MSG_VIDEO,
    MSG_TIP,
}
