package payloadregistry

import message.cache.MessageTypeRegistry

// The first commit's message/cache/MessageTypeRegistry under the names app/util6/CommonHelpers uses.

object PayloadParsers {
    @JvmField
    val registry = PayloadRegistry
}

object PayloadRegistry {
    /** The payload kind of each message type that has one (a tip has none). */
    val parsers: Map<*, *> get() = MessageTypeRegistry.handlers.map
}
