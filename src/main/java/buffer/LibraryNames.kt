package buffer

// Okio API (okio.Buffer) under the renamed names the app's files use.

typealias Buffer = okio.Buffer
