package kcollections

// kotlin.collections.MapsKt under the renamed member name the app's Java calls (b0: Map.toList).

object MapsKt {
    @JvmStatic
    fun b0(map: Map<*, *>): List<Pair<*, *>> = map.toList()
}
