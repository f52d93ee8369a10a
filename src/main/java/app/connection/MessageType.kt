package app.connection

import message.MessageTypes

/** The IM message kinds (message.MessageTypes) under the name message/cache/MessageTypeRegistry (Java) reads them. */
object MessageType {
    @JvmField val MSG_TEXT = MessageTypes.MSG_TEXT
    @JvmField val MSG_IMAGE = MessageTypes.MSG_IMAGE
    @JvmField val MSG_VIDEO = MessageTypes.MSG_VIDEO
}
