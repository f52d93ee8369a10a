package app.path

/** Ktor's StringValuesBuilder as app/errors/PlayerDelegate (kind 8) implements it: names with lists of values. */
interface MultiValueMap {
    fun entries(): Set<Map.Entry<String, List<String>>>
    fun names(): Set<String>
    fun addAll(name: String, values: Iterable<String>)
    fun getValues(key: String): List<String>?
}
