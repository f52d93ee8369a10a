/*
 * Pairs a JSON name and its Moshi adapter with the Kotlin property, an optional constructor
 * parameter and an index.
 */
package json.binding

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

internal data class Binding(
    val jsonName: String,
    val adapter: JsonAdapter<Any>,
    val property: KProperty1<Any, Any?>,
    val parameter: KParameter?,
    val propertyIndex: Int,
)
