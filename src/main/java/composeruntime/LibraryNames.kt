@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composeruntime

// Compose runtime library API (androidx.compose.runtime) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias MutableFloatState = androidx.compose.runtime.MutableFloatState
typealias Composer = androidx.compose.runtime.Composer
typealias MutableLongState = androidx.compose.runtime.MutableLongState

/** mutableLongStateOf(value), under the name of the state class the files construct. */
fun MutableLongState(value: Long): androidx.compose.runtime.MutableLongState = androidx.compose.runtime.mutableLongStateOf(value)

object Composers {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

object ComposerCompanion {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}

object ComposeMarker {
    @JvmField
    val structuralEquality: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

object ComposeRuntimeUtils {
    /** Updater.set (lowered node update: value, setter block). */
    @JvmStatic
    fun <T, V> updateNode(composer: Composer, value: V, setter: Function2<T, V, kotlin.Unit>) {
        androidx.compose.runtime.Updater<T>(composer).set(value, setter)
    }

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> =
        (@Composable { flow.collectAsState() } as (Composer, Int) -> State<T>)(composer, 1)

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic
    fun mutableFloatStateOf(value: Float): androidx.compose.runtime.MutableFloatState =
        androidx.compose.runtime.mutableFloatStateOf(value)
}

object Effects {
    @JvmStatic
    fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)

    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Any) {
        (@Composable {
            androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> kotlin.Unit)
        } as (Composer, Int) -> kotlin.Unit)(composer, 1)
    }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    fun launchedEffectTwoKeys(key1: Any?, key2: Any?, block: Any, composer: Composer) {
        (@Composable {
            androidx.compose.runtime.LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> kotlin.Unit)
        } as (Composer, Int) -> kotlin.Unit)(composer, 1)
    }
}

/** The composition-scoped coroutine scope holder that rememberCoroutineScope remembers (its coroutineScope). */
internal typealias ScopeCanceller = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

/** Composer.end(isNode): a node group ends with endNode(), a replace group with endReplaceGroup(). */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** MutableFloatState.floatValue. */
fun androidx.compose.runtime.MutableFloatState.d(): Float = floatValue

/** ScopeUpdateScope.updateScope(block), under the field name lowered code assigns the restart lambda to. */
var androidx.compose.runtime.ScopeUpdateScope.d: Function2<Composer, Int, Any?>?
    get() = null
    set(value) {
        if (value != null) updateScope { composer, changed -> value(composer, changed) }
    }

/** Composer.currentCompositionLocalMap under the name lowered bodies call it by. */
fun Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/**
 * A class's Compose stability flags (the `$stable` field the Compose compiler writes, which source
 * can't read): 0, stable, as the app's serializable data classes are.
 */
@Suppress("ObjectPropertyName")
val com.dortefen.service.api.locale.CountryInfo.Companion.`$stable`: Int get() = 0
