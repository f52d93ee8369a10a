package app.chat.viewmodel

/** The chat page's view model holder (kind 13) as the chat sender tells it of sends. */
typealias ChatMessageViewModel = app.runtime.TypedHolder
