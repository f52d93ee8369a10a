package payloadparser

import app.model.IntHolder

// The first commit's app/model/IntHolder (a message type's payload kind in message/cache/MessageTypeRegistry)
// under the names app/util6/CommonHelpers uses: 0 image, 1 text, any other video.

typealias PayloadParser = IntHolder

val IntHolder.kind: Int get() = value
