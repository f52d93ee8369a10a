package app.util6

import app.chat.ChatPageViewModel

// The chat page view model's parts as the chat content (CommonHelpers.showChatContent) reads them.

/** The dialog the page shows over its content. */
val ChatPageViewModel.overlayState get() = eventFlow

/** The header: the talk's page params (the other party). */
val ChatPageViewModel.header get() = pageParams

/** The banner above the messages: the post card of the post the chat is about. */
val ChatPageViewModel.banner: Any? get() = tracker

/** The talk's messages as chat cards, newest first. */
val ChatPageViewModel.messages get() = router.messageList

/** The input bar sends through the page's view model. */
val ChatPageViewModel.input get() = this
