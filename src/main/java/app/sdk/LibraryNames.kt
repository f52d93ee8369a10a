package app.sdk

// Stream chat's socket state service (the replacement's ChatSocketStateService) under the name
// app/dispatch9/LambdaDispatcher's kind 8 gives the machine's handlers.

typealias TaskHandler = io.getstream.chat.android.client.socket.ChatSocketStateService
