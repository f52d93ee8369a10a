package payloadparser

/** How a chat message's payload is built from its first attachment: 0 image, 1 text, any other video. */
class PayloadParser(@JvmField val kind: Int)
