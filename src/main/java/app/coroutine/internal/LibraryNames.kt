package app.coroutine.internal
// Library API (kotlinx.coroutines) under the names the app's files use.

typealias CoroutineContextHolder = kotlinx.coroutines.CoroutineScope
typealias AppCoroutineScope = kotlinx.coroutines.CoroutineScope

object CoroutineDispatchers {
    @JvmField val main: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}

object MainDispatcherHolder {
    @JvmField val dispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
