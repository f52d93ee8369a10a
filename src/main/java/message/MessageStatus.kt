package message

/** Whether a [com.dortefen.service.api.im.WBMessage] reached the chat service. */
enum class MessageStatus {
    SUCCESS,
}
