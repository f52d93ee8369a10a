package supplier

// Guava library API (com.google.common.base) under the renamed names the app's files use.

typealias ValueSupplier = com.google.common.base.Supplier<*>
