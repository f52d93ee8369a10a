package app.im.status

import events.ChatEvent
import java.util.Date

/**
 * The chat socket's "connected" status as its listeners get it (Stream's ConnectedEvent, which the
 * chat replacement makes no socket for): the event that opened connection [ConnectedEvent.connectionId].
 */
class ConnectedStatus(val event: ConnectedEvent)

class ConnectedEvent(val connectionId: String, createdAt: Date = Date()) : ChatEvent("health.check", null, createdAt)
