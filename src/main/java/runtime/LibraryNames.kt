/*
 * Maps the Compose runtime API onto the names the app's files call. It does this with type aliases
 * for the composer, state, policy, recomposer and scope types, and with objects whose static
 * methods forward to the library. The forwarders take three shapes. Some are plain calls. Some
 * call Updater<T>(composer).set. The rest wrap a @Composable call in a lambda that is cast to
 * (Composer, Int) and invoked with the caller's composer. Several objects expose the same library
 * call or value under different names, so a change to one should be matched in its twins.
 */
@file:Suppress("UNCHECKED_CAST", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package runtime

// These are the Compose runtime library's API under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope as RealDisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.collectAsState

/**
 * This alias and the three below all name the one library Composer, so a value of any of them
 * passes to the others unconverted.
 */
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerHolder = androidx.compose.runtime.Composer
typealias GroupComposer = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
/**
 * These aliases fix the type argument to Any?, and MutableState is invariant, so a
 * MutableState<String> needs a cast to fit them; State is covariant, so a State<String> already
 * fits State.
 */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
typealias MutableStateValue = androidx.compose.runtime.MutableState<Any?>
typealias StateCell = androidx.compose.runtime.MutableState<Any?>
typealias ValueHolder = androidx.compose.runtime.MutableState<Any?>
typealias StateValue = androidx.compose.runtime.State<Any?>
typealias State = androidx.compose.runtime.State<Any?>
typealias MutableFloatState = androidx.compose.runtime.MutableFloatState
typealias MutationPolicy<T> = androidx.compose.runtime.SnapshotMutationPolicy<T>
typealias Recomposer = androidx.compose.runtime.Recomposer
typealias RecomposerState = androidx.compose.runtime.Recomposer.State
typealias CompositionContext = androidx.compose.runtime.CompositionContext
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
/**
 * ScopeHolder and ComposeContext are the same library type.
 */
typealias ScopeHolder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
typealias ComposeContext = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
/**
 * EmptyMarker is plain Any, so it type-checks nothing about the sentinel values below.
 */
typealias EmptyMarker = Any

/**
 * mutableStateOf here has no default policy; the structural-equality fields in Sentinels,
 * RuntimeToken and StateMarker supply the library's usual one.
 */
object ComposerUtils {
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
    /**
     * The caller's changed bits are passed through unchanged, while the Effects wrappers always
     * pass 1.
     */
    @JvmStatic fun provideValues(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@Composable { androidx.compose.runtime.CompositionLocalProvider(value, content as @Composable () -> Unit) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    /**
     * updateChangedFlags and updateFlags make the same library call.
     */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    @JvmStatic fun updateFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    /**
     * Updater.set runs block on the current node only while inserting or when value differs from
     * the one remembered. Example: two recompositions with 5 run block once.
     */
    @JvmStatic fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
}

/**
 * Updater.set is the same call as ComposerUtils.update, RuntimeHelpers.update/updateNode,
 * RuntimeFunctions.update and ComposeRuntime.updateNode.
 */
object Updater {
    @JvmStatic fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
}

/**
 * These fields, and those in the four objects below, all hold Composer.Empty, the value
 * rememberedValue returns for an unfilled slot. Compare against it with ===.
 */
object ComposeEmptyValues {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

object Composers {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerCompanion {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerConstants {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object SlotMarkers {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object Sentinels {
    /**
     * With this policy, a write equal by == to the current value does not notify readers. Example:
     * writing "a" over "a" triggers no recomposition.
     */
    @JvmField val STRUCTURAL_EQUALITY: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

object RuntimeToken {
    @JvmField val STRUCTURAL_EQUALITY: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

object StateMarker {
    @JvmField val DEFAULT_POLICY: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

object RuntimeErrors {
    /**
     * Returns Nothing: the library call throws, so code after a fail call never runs.
     */
    @JvmStatic fun fail(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)
}

object Effects {
    /**
     * The block arrives as a raw Function2 (receiver plus continuation) and is cast to a suspend
     * lambda. The library relaunches it, cancelling the old run, whenever key changes.
     */
    @JvmStatic fun launchedEffect(composer: androidx.compose.runtime.Composer, key: Any?, block: Function2<*, *, *>) =
        (@Composable { androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    @JvmStatic fun LaunchedEffect(composer: androidx.compose.runtime.Composer, key: Any?, block: Function2<*, *, *>) =
        launchedEffect(composer, key, block)
    /**
     * The effect must return the DisposableEffectResult that onDispose builds; the library runs
     * that disposal when key changes or the effect leaves the composition.
     */
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) =
        (@Composable { androidx.compose.runtime.DisposableEffect(key, effect as RealDisposableEffectScope.() -> DisposableEffectResult) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    @JvmStatic fun DisposableEffect(key: Any?, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) =
        disposableEffect(key, effect, composer)
    /**
     * This method, createCompositionScope and scopeFor make the same library call with the same
     * arguments.
     */
    @JvmStatic fun createCompositionCoroutineScope(context: CoroutineContext, composer: androidx.compose.runtime.Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)
    @JvmStatic fun createCompositionScope(context: CoroutineContext, composer: androidx.compose.runtime.Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)
    @JvmStatic fun scopeFor(context: CoroutineContext, composer: androidx.compose.runtime.Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)
}

object RuntimeHelpers {
    @JvmStatic fun <T, V> updateNode(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    @JvmStatic fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    /**
     * The state starts at flow.value and follows later emissions; the lambda is invoked with
     * changed 0.
     */
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        (@Composable { flow.collectAsState() } as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.State<T>)(composer, 0)
    @JvmStatic fun <T> collectAsValue(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        collectAsState(flow, composer)
    /**
     * The calculation reruns only when a state it read has changed. A read of the result between
     * such changes returns the cached value.
     */
    @JvmStatic fun <T> derivedStateOf(calculation: () -> T): androidx.compose.runtime.State<T> =
        androidx.compose.runtime.derivedStateOf(calculation)
    /**
     * This state holds a primitive Float, so reads and writes do not box the value.
     */
    @JvmStatic fun mutableFloatStateOf(value: Float): androidx.compose.runtime.MutableFloatState =
        androidx.compose.runtime.mutableFloatStateOf(value)
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
    /**
     * Same call as ComposerUtils.provideValues, including passing the caller's changed bits
     * through.
     */
    @JvmStatic fun CompositionLocalProvider(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@Composable { androidx.compose.runtime.CompositionLocalProvider(value, content as @Composable () -> Unit) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

object RuntimeFunctions {
    @JvmStatic fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

object ComposeRuntime {
    @JvmStatic fun <T, V> updateNode(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        (@Composable { flow.collectAsState() } as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.State<T>)(composer, 0)
}

object StateFactory {
    @JvmStatic fun <T> mutableState(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
    @JvmStatic fun <T> derivedState(calculation: () -> T): androidx.compose.runtime.State<T> =
        androidx.compose.runtime.derivedStateOf(calculation)
    /**
     * Across recompositions this returns the same State object, with its value replaced by the
     * latest value argument.
     */
    @JvmStatic fun <T> updatedState(value: T, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        (@Composable { androidx.compose.runtime.rememberUpdatedState(value) } as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.State<T>)(composer, 0)
}

/** A float state (app/dispatch5/LambdaDispatcher kind 0 sets it from a measured size). */
typealias DensitySpec = androidx.compose.runtime.MutableFloatState
