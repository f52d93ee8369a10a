@file:Suppress("UNCHECKED_CAST")

package saveable

// These are the Compose runtime-saveable library's API under the names the app's files use.

typealias Registry = androidx.compose.runtime.saveable.SaveableStateRegistry
typealias SaveScope = androidx.compose.runtime.saveable.SaverScope
typealias SaveableHolder = androidx.compose.runtime.saveable.SaveableStateHolder

object Saveables {
    /** Lowered rememberSaveable(vararg inputs, saver, key, init); changed/defaults are the caller's composer bits. */
    @JvmStatic fun rememberSaveable(
        inputs: Array<Any?>,
        saver: androidx.compose.runtime.saveable.Saver<*, *>?,
        key: String?,
        init: Function0<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ): Any? = (@androidx.compose.runtime.Composable {
        androidx.compose.runtime.saveable.rememberSaveable<Any>(
            *inputs,
            saver = (saver ?: androidx.compose.runtime.saveable.autoSaver<Any>()) as androidx.compose.runtime.saveable.Saver<Any, out Any>,
            key = key,
            init = init as () -> Any,
        )
    } as (androidx.compose.runtime.Composer, Int) -> Any)(composer, 0)
}
