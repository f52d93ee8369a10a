@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.collections
// Library API (Kotlin standard library, Compose runtime collections) under the names the app's files use.

typealias ObjectVector = androidx.compose.runtime.collection.MutableVector<*>

object ArrayUtils {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
}

object CollectionOps {
    @JvmStatic
    fun <T> plusElement(collection: Collection<T>, element: T): List<T> = collection.plus(element)

    @JvmStatic
    fun <T> plusAll(collection: Collection<T>, elements: Iterable<T>): List<T> = collection.plus(elements)

    /** A Koin definition's secondary types plus one (hub app/dispatch5/MultiLambda kind 5). */
    @JvmStatic
    fun plusElement(collection: Collection<*>, element: kotlin.reflect.KClass<*>): List<kotlin.reflect.KClass<*>> =
        @Suppress("UNCHECKED_CAST") (collection as Collection<kotlin.reflect.KClass<*>>).plus(element)
}

/** mutableVectorOf's MutableVector(content, size = 0) over the given array (as in Compose ui's WeakCache). */
fun ReferenceVector(content: Array<java.lang.ref.Reference<*>?>): androidx.compose.runtime.collection.MutableVector<java.lang.ref.Reference<*>> =
    androidx.compose.runtime.collection.MutableVector(content, 0)
