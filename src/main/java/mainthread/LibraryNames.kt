package mainthread

// kotlinx-coroutines-android library API (HandlerDispatcher) under the names the app's files use.

typealias HandlerDispatcher = kotlinx.coroutines.android.HandlerDispatcher
