package app.util6

import app.chat.ChatPageViewModel

// The chat page view model's parts as the chat content (CommonHelpers.showChatContent) reads them.

/** The dialog the page shows over its content. */
val ChatPageViewModel.overlayState get() = eventFlow

/** The header: the first commit's header view model (the other party, the talk's flags, the more list). */
val ChatPageViewModel.header get() = dataSource

/** The banner above the messages: the post card of the post the chat is about. */
val ChatPageViewModel.banner: Any? get() = tracker

/** The talk's messages: the view model holding them as chat cards, newest first, which retries a failed one. */
val ChatPageViewModel.messages get() = router

/** The input bar sends through the page's view model. */
val ChatPageViewModel.input get() = this
