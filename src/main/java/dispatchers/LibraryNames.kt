package dispatchers

// kotlinx.coroutines library API under the names the app's files use.

object MainDispatcherHolder {
    @JvmStatic
    val dispatcher: kotlinx.coroutines.MainCoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main
}
