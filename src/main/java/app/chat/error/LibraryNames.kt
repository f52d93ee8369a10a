package app.chat.error

// Stream chat's client error codes (the replacement's ChatErrorCode) under the name the files use.

typealias ChatErrorCode = io.getstream.chat.android.client.errors.ChatErrorCode
