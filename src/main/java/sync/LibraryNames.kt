package sync

// kotlinx.coroutines sync library API under the renamed names the app's files use.

typealias Mutex = kotlinx.coroutines.sync.Mutex
