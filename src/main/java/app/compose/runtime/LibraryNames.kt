/*
 * Exposes Compose runtime API under app-side names, as type aliases and objects whose JVM-static
 * or JvmField members hand straight on to the library. The file-wide suppression lets it reach
 * runtime members not visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.runtime
// Library API (Compose runtime) under the names the app's files use.

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposerUtils {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): androidx.compose.runtime.MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

object ComposeEmptyValues {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object StateFactory {
    /**
     * Treats every write as a change, so state built with it notifies readers even when the new
     * value equals the old.
     */
    @JvmField val NEVER_EQUAL: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}

object ComposableCache {
    /**
     * Wraps block as a composable lambda remembered under key in composer; true is the library's
     * tracked flag.
     */
    @JvmStatic
    fun composable(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
