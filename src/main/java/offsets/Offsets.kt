package offsets

/** A start and an end offset (chat/ChatComposables.kt's resetStart/resetEnd set them back to [Layer.ZERO]). */
class Offsets(@JvmField var start: Layer = Layer.ZERO, @JvmField var end: Layer = Layer.ZERO) {
    fun setStart(value: Layer) { start = value }
    fun setEnd(value: Layer) { end = value }
    @JvmField var bottom: Layer = Layer.ZERO
    fun setPaddingStart(value: Layer) = setStart(value)
    fun setPaddingEnd(value: Layer) = setEnd(value)
    fun setPaddingBottom(value: Layer) { bottom = value }
}

/** An offset amount. */
data class Layer(val value: Float) {
    companion object {
        @JvmField val ZERO = Layer(0f)
    }
}
