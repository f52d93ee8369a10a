@file:Suppress("UNCHECKED_CAST")

package supplier


// Guava library API (com.google.common.base) under the renamed names the app's files use.

typealias ValueSupplier = com.google.common.base.Supplier<*>

/** Guava's memoizing supplier (Suppliers.memoize). */
class MemoizingSupplier(s: ValueSupplier) : com.google.common.base.Supplier<Any?> by com.google.common.base.Suppliers.memoize(s as com.google.common.base.Supplier<Any?>)

class SerializableMemoizingSupplier(s: ValueSupplier) : com.google.common.base.Supplier<Any?> by com.google.common.base.Suppliers.memoize(s as com.google.common.base.Supplier<Any?>), java.io.Serializable
