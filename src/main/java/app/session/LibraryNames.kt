package app.session

// Stream chat's disconnected event (the replacement's DisconnectedEvent) under the name
// app/dispatch9/LambdaDispatcher's kind 7 publishes.

typealias SessionEvent = io.getstream.chat.android.client.events.DisconnectedEvent
