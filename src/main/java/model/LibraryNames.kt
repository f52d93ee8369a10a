package model

// The chat message kinds under the names com/dortefen/service/api/im/MessageFactory uses.

/** A message's send state (a WBMessage's status). */
typealias SingleSiteState = message.MessageStatus

/** A message's kind (a WBMessage's type). */
typealias UiState = message.MessageTypes
