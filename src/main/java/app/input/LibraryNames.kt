package app.input

/** The event hub app/dispatch5/MultiLambda kind 15 hands to app.chat.ChatRepository.handle; no file in the tree says its type. */
typealias InputEvent = Any
