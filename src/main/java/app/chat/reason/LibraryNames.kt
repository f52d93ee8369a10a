package app.chat.reason

import io.getstream.chat.android.client.clientstate.DisconnectCause

// Stream chat's disconnect causes (the replacement's DisconnectCause) under the names
// app/dispatch9/LambdaDispatcher's kind 7 uses.

typealias ReasonLoading = DisconnectCause.ConnectionReleased
typealias ReasonIdle = DisconnectCause.NetworkNotAvailable
typealias ReasonFailed = DisconnectCause.UnrecoverableError
typealias ReasonCancelled = DisconnectCause.Error
typealias ReasonDone = DisconnectCause.WebSocketNotAvailable
