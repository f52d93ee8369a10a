package app.chat2

/** The chat connection's state holder under the name the hub app/auth/flow/DispatchFunction (kind 9) imports. */
typealias ChatStateHolder = chat.connection.ChatStateHolder
