package app.coroutine
// Library API (kotlinx.coroutines) under the names the app's files use.

object IoDispatcher {
    @JvmField val instance: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
