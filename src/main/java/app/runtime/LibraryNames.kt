/*
 * Gives Compose runtime and media3 types the app's names through aliases, and wraps a few runtime
 * calls in objects and a factory. Suppressing the invisible-member checks lets these wrappers call
 * internal Compose APIs such as composableLambdaInstance, updateChangedFlags and invalidApplier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.runtime
// Compose runtime (and media3 ui) API under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater

/**
 * Composer and SlotComposer name the same type, so a value of one passes wherever the other is
 * expected.
 */
typealias Composer = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>
typealias StateValue<T> = androidx.compose.runtime.State<T>
/**
 * StateCell and ValueHolder fix the value type to Any?, so callers cast what they read.
 */
typealias StateCell = androidx.compose.runtime.MutableState<Any?>
typealias ValueHolder = androidx.compose.runtime.State<Any?>
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope
/**
 * The factory function below shares this name and reorders its arguments to key, tracked, block
 * before it calls composableLambdaInstance.
 */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
typealias VideoPlayerView = androidx.media3.ui.PlayerView

/** `composableLambdaInstance(key, tracked, block)` (callers pass block, tracked, key). */
fun ComposableLambda(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

object ComposerUtils {
    /** `androidx.compose.runtime.updateChangedFlags` */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/**
 * Composer.Empty is the value rememberedValue returns for a slot that has nothing stored yet.
 */
object Composers {
    /** `Composer.Empty` */
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/**
 * The returned flow runs block again after each snapshot change to state that block read, and it
 * emits only results that differ from the last one.
 */
object RuntimeFlows {
    /** `androidx.compose.runtime.snapshotFlow` */
    @JvmStatic
    fun <T> snapshotFlow(block: () -> T): kotlinx.coroutines.flow.Flow<T> = androidx.compose.runtime.snapshotFlow(block)
}

/**
 * Under Compose's Updater, set applies block on first insert and on every later change of value;
 * update applies it only when value changes after the insert.
 */
object ComposeOps {
    /** `androidx.compose.runtime.invalidApplier()` */
    @JvmStatic
    fun invalidApplier(): Unit = androidx.compose.runtime.invalidApplier()

    /** `Updater(composer).update(value, block)` */
    @JvmStatic
    fun <V> update(composer: androidx.compose.runtime.Composer, value: V, block: Function2<*, *, *>) =
        Updater<Any?>(composer).update(value, block as Any?.(V) -> Unit)

    /** `Updater(composer).set(value, block)` */
    @JvmStatic
    fun <V> set(composer: androidx.compose.runtime.Composer, value: V, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(V) -> Unit)

    /** `CompositionLocalProvider(value, content)` lowered: (value, content, composer, changed) */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>?, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@Composable { CompositionLocalProvider(value, content as @Composable () -> Unit) }
            as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}
