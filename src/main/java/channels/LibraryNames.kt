package channels

// kotlinx.coroutines channels API (kotlinx.coroutines.channels.SendChannel) under the renamed names the app's files use.

typealias SignalChannel = kotlinx.coroutines.channels.SendChannel<Any?>
