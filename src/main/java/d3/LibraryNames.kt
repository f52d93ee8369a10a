package d3

/** A player event sent to one listener (media3 ListenerSet's event, method invoke), under the renamed name the app's files use. */
interface p_2<T> {
    fun invoke(p0: T)
}
