package message

/** The kind of a [com.dortefen.service.api.im.WBMessage]: text, image, video or an in-chat tip. */
enum class MessageTypes {
    MSG_TEXT,
    MSG_IMAGE,
    MSG_VIDEO,
    // A kind the app does not draw (its card is the not-supported card). It keeps MSG_TIP at ordinal 4,
    // where the first commit's card mapping (app/chat/retry/UpdateCityContinuation) reads it.
    MSG_UNKNOWN,
    MSG_TIP,
}
