package payloadregistry

import message.MessageTypes
import payloadparser.PayloadParser

/** The payload parser of each message type that has one (a tip has none). */
class PayloadRegistry(@JvmField val parsers: Map<MessageTypes, PayloadParser>)

object PayloadParsers {
    @JvmField
    val registry = PayloadRegistry(mapOf(
        MessageTypes.MSG_IMAGE to PayloadParser(0),
        MessageTypes.MSG_TEXT to PayloadParser(1),
        MessageTypes.MSG_VIDEO to PayloadParser(2),
    ))
}
