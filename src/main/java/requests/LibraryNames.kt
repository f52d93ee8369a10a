package requests

// Stream's client error codes (ChatErrorCode; stand-in in stubs/) under the name the app's files use.

typealias FailedRequest = io.getstream.chat.android.client.errors.ChatErrorCode
