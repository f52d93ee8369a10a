package anchors

/** DraggableAnchorsConfig's `at`: the anchors' positions by key, in the order given. */
class AnchorsConfig {
    @JvmField val positions = LinkedHashMap<Any?, Float>()

    fun at(key: Any?, position: Float) {
        positions[key] = position
    }
}
