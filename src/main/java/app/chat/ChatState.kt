package app.chat

/** A change of the talk's state the chat page reacts to (ChatInfoRepository.eventState). */
enum class ChatState { Unblock }
