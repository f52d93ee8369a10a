@file:Suppress("OPT_IN_USAGE_ERROR")
package app.lazy

typealias IntervalList = androidx.compose.foundation.lazy.layout.IntervalList<*>

/** Compose foundation's lazy list DSL under the name app/map/MapListLambda uses. */
typealias LazyItemsScope = androidx.compose.foundation.lazy.LazyListScope
