@file:Suppress("OPT_IN_USAGE_ERROR")
package app.lazy

typealias IntervalList = androidx.compose.foundation.lazy.layout.IntervalList<*>
