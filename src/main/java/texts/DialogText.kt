package texts

// A text given as a string or a string resource, under the name chat/ChatComposables.kt uses.
typealias DialogText = localization.MessageContent
