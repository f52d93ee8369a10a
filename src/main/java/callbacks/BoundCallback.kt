@file:Suppress("UNCHECKED_CAST")

package callbacks

/** Hands its [kind] to an event callback (kind 8: the tips cell's icon, ComposeSwitchLambda kind 12). */
class BoundCallback(private val kind: Int, private val callback: Function1<*, *>?) : () -> Unit {
    override fun invoke() {
        (callback as ((Any?) -> Any?)?)?.invoke(kind)
    }
}
