package app.chat.util2
// Library API (okio) under the names the app's files use.

typealias BufferedSource = okio.BufferedSource
