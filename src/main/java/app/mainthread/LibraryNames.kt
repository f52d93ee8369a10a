package app.mainthread
// kotlinx-coroutines-android's main-thread dispatcher under the names the app's files use (the
// library keeps its HandlerContext, and the handler in it, internal).

/** A main-thread dispatcher's handler (app/dispatch5/LambdaDispatcher kind 23 drops a task's pending runs from it). */
class HandlerHolder(val handler: android.os.Handler)
