package app.collection

/** A map keyed by long ids (pointer ids); put takes the value first. */
class LongMap(capacity: Int?) {
    private val map = HashMap<Long, Any?>(capacity ?: 16)

    fun get(key: Long): Any? = map[key]

    fun put(value: Any?, key: Long) {
        map[key] = value
    }

    fun remove(key: Long) {
        map.remove(key)
    }
}
