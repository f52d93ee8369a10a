package immodel

// The app's IM message model (message.*) under the names the app's files use.

typealias MessageType = message.MessageTypes
typealias MessageStatus = message.MessageStatus
