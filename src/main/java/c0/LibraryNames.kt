package c0

// AndroidX collection API (androidx.collection scatter collections) under the renamed names the app's files use.

typealias E_2<K, V> = androidx.collection.MutableScatterMap<K, V>

// Callers use these raw (`as I_2`, `val set: T_2`), so the element type is fixed to Any?.
typealias T_2 = androidx.collection.ScatterSet<Any?>
typealias I_2 = androidx.collection.MutableScatterSet<Any?>
