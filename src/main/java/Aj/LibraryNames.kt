package Aj

// Kotlin standard library API (kotlin.Lazy) under the renamed names the app's files use.

typealias LazyValue = kotlin.Lazy<Any?>
