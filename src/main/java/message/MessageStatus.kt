package message

/** Whether a [com.dortefen.service.api.im.WBMessage] reached the chat service. */
enum class MessageStatus {
    SUCCESS,
    /** Handed to the chat service, no answer yet. */
    SENDING,
    /** The chat service refused it or could not be reached. */
    FAIL,
}
