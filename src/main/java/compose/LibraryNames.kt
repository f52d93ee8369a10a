@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

// Compose runtime library API (androidx.compose.runtime) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

typealias ComposeContext = androidx.compose.runtime.Composer
typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

object RememberSentinel {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object Updater {
    /** Updater.set: sets a node property through its setter block. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, kotlin.Unit>) {
        androidx.compose.runtime.Updater<T>(composer).set(value, setter)
    }
}

object Effects {
    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Any) {
        (@Composable {
            androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> kotlin.Unit)
        } as (Composer, Int) -> kotlin.Unit)(composer, 1)
    }
}

/** A lowered composable body held as a lambda (the runtime's ComposableLambdaImpl(key, tracked, block)): invoking it runs [block] with the same arguments. */
class ComposableLambda(val block: Any, val tracked: Boolean, val key: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (block as Function3<Any?, Composer, Int, Unit>)(scope, composer, changed)
}

/** A [ComposableLambda] over a slot without a scope (the runtime's ComposableLambdaImpl is a Function2 too): runs [ComposableLambda.block] as one. */
operator fun ComposableLambda.invoke(composer: Composer, changed: Int) = (block as Function2<Composer, Int, Unit>)(composer, changed)
