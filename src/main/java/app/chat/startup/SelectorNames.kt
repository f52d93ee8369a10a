package app.chat.startup

import localization.MessageContent
import ui.state.ErrorInfo

// The error page's label as SelectorLambda names it: the first commit's `message` slot of ErrorInfo is
// its button label (titleText here; the chat dialogs' DialogState and the web error page fill it with the
// same string ids).

/** This error page with [message] as its button label. */
fun ErrorInfo.copy(message: MessageContent?): ErrorInfo = copy(titleText = message)
