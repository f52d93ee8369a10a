package app.analytics2
// Library API (Room) under the names the app's files use.

typealias Database = androidx.room.RoomDatabase

/** Room's TransactionElement (room-ktx, library-internal): [Key] finds a running transaction in a coroutine context. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
object TransactionElement {
    val Key: kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> =
        androidx.room.TransactionElement.Key as kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>

    /** The dispatcher the transaction in [element] runs on. */
    fun dispatcherOf(element: kotlin.coroutines.CoroutineContext.Element): kotlin.coroutines.ContinuationInterceptor =
        (element as androidx.room.TransactionElement).transactionDispatcher
}

/** The login service's subscription under the name LoginStateObserver calls. */
fun app.login.bridge.DelegatingLoginService.observe(key: Any, action: suspend (Map<String, Any?>) -> Unit) = register(key, action)
