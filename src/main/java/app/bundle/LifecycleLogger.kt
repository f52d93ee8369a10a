/*
 * Chooses by kind between sending the runtime back to native and building a detached or attached
 * log message that names its bundle source and options.
 */
package app.bundle

import bundle.UnityRNRootView

class LifecycleLogger(
    private val runtime: UnityRNRootView,
    private val kind: Int, // 0 = backToNative, 1 = detached, else attached
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            runtime.backToNative(null)
            Unit
        }
        1 -> "onDetachedFromWindow, ${runtime.bundle?.source}, options=${runtime.options}"
        else -> "onAttachedToWindow, ${runtime.bundle?.source}, options=${runtime.options}"
    }
}
