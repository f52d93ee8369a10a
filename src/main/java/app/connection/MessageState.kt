package app.connection

/** A chat message's send state under the name the chat sender uses. */
typealias MessageState = message.MessageStatus

/** Why the chat service refused a message: BANNED for a member banned from the channel, OTHER for any other failure. */
enum class SendErrorReason { OTHER, BANNED }
