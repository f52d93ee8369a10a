/*
 * Exposes Compose runtime types, effects and Composer members under short names, each forwarding
 * straight to the library. e_2 and L take untyped Function arguments, cast them to the composable
 * or effect lambda type, and run a @Composable block against the caller's Composer. The extension
 * functions each map one Composer call. Callers keep the Composer's group protocol themselves:
 * every start (T, R, S, N) needs its matching end (s, q, r) in nesting order. The file-level
 * suppression is what lets the internal members here be called.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue as libGetValue
import androidx.compose.runtime.setValue as libSetValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Compose runtime library API (androidx.compose.runtime) under the renamed names the app's files use.

typealias q_2 = androidx.compose.runtime.Composer
typealias e0_2<T> = androidx.compose.runtime.MutableState<T>
typealias g1_2 = androidx.compose.runtime.State<*>
typealias q0_2 = androidx.compose.runtime.CompositionLocalMap
typealias w0_2 = androidx.compose.runtime.ScopeUpdateScope
typealias V0_2<T> = androidx.compose.runtime.SnapshotMutationPolicy<T>
typealias u0_2 = androidx.compose.runtime.ProvidedValue<*>
typealias h1_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
typealias i0_2 = androidx.compose.runtime.MutableFloatState
typealias j0_2 = androidx.compose.runtime.MutableIntState
typealias k0_2 = androidx.compose.runtime.MutableLongState
typealias m0_2<T> = androidx.compose.runtime.snapshots.SnapshotMutableState<T>
typealias F0_2 = androidx.compose.runtime.Recomposer
typealias y0_2 = androidx.compose.runtime.Recomposer.State
/** DisposableEffectResult under the renamed name and member the release callbacks implement: `a` is dispose. */
interface I_2 : DisposableEffectResult {
    /**
     * Implementers supply a; dispose forwards to it. So a DisposableEffect whose effect returns an
     * I_2 runs a when it leaves composition or its keys change.
     */
    fun a()

    override fun dispose() = a()
}

object e_2 {
    /**
     * Same forwarding as ComposerUtils.updateFlags; the two are interchangeable.
     */
    @JvmStatic fun I(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set(composer, value, block). */
    @JvmStatic fun D(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        // Updater.set stores value and runs block on the current node only while inserting or when
        // value differs from the remembered one. The cast checks only that block is a Function2,
        // so wrong parameter types fail later, when block runs.
        androidx.compose.runtime.Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    /**
     * Pass f0_2.e as policy to get the default structural comparison.
     */
    @JvmStatic fun <T> y(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /**
     * The returned State starts at flow.value and changes with each later emission, recomposing
     * its readers.
     */
    @JvmStatic fun <T> o(flow: StateFlow<T>, composer: Composer): State<T> =
        (@Composable { flow.collectAsState() } as (Composer, Int) -> State<T>)(composer, 0)

    /**
     * Returns the same State across recompositions, with its value replaced on each call, so a
     * running effect reads the latest value.
     */
    @JvmStatic fun <T> B(value: T, composer: Composer): State<T> =
        (@Composable { androidx.compose.runtime.rememberUpdatedState(value) } as (Composer, Int) -> State<T>)(composer, 0)

    /**
     * Each ProvidedValue in values is visible to content and everything it composes; changed is
     * handed to the wrapper block unchanged.
     */
    @JvmStatic fun b(values: Array<out ProvidedValue<*>>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        (@Composable {
            androidx.compose.runtime.CompositionLocalProvider(*values, content = content as @Composable () -> Unit)
        } as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic fun G(message: String) {
        // Goes through the library's internal error helper, reachable only under the file-level
        // suppression.
        androidx.compose.runtime.composeImmediateRuntimeError(message)
    }
}

object m_2 {
    /**
     * The marker rememberedValue (H) returns when the slot holds nothing. Callers compare against
     * it before computing a value and storing it with b0.
     */
    @JvmField val a: Any = Composer.Empty
}

object f0_2 {
    /**
     * Compares by ==, so writing a value equal to the current one does not invalidate readers.
     * mutableStateOf uses the same policy by default.
     */
    @JvmField val e: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

object ComposerUtils {
    @JvmStatic fun updateFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

object L {
    /**
     * Internal library call; y_2.X reads back the scope kept by rememberCoroutineScope's
     * remembered holder.
     */
    @JvmStatic fun h(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)

    @JvmStatic fun d(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        // block arrives in its untyped form, taking a CoroutineScope and a Continuation. The cast
        // makes it the suspend receiver lambda LaunchedEffect expects. If key changes from 1 to 2,
        // the running coroutine is cancelled and block is launched again.
        val effect = block as Function2<CoroutineScope, Continuation<Unit>, Any?>
        (@Composable { androidx.compose.runtime.LaunchedEffect(key, effect as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun a(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) {
        // When either key changes, the previous result's dispose runs before effect runs again.
        // effect must return a DisposableEffectResult, such as an I_2.
        val e = effect as DisposableEffectScope.() -> DisposableEffectResult
        (@Composable { androidx.compose.runtime.DisposableEffect(key1, key2, e) } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun b(key: Any?, effect: Function1<*, *>, composer: Composer) {
        // Single-key form of a: a change of key disposes the previous result and reruns effect.
        val e = effect as DisposableEffectScope.() -> DisposableEffectResult
        (@Composable { androidx.compose.runtime.DisposableEffect(key, e) } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun g(effect: Function0<*>, composer: Composer) {
        // Runs e after each composition of this call is applied, with no keys and no cleanup.
        val e = effect as () -> Unit
        (@Composable { androidx.compose.runtime.SideEffect(e) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Matches the library signature, so files importing J0 keep the usual trailing-lambda call syntax.
 */
@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    androidx.compose.runtime.CompositionLocalProvider(*values, content = content)

/**
 * Inlined with a crossinline calculation. calculation runs on first composition and its result is
 * returned unchanged afterwards.
 */
@Composable
inline fun <T> remember(crossinline calculation: @androidx.compose.runtime.DisallowComposableCalls () -> T): T =
    androidx.compose.runtime.remember(calculation)

/**
 * Same default policy as f0_2.e.
 */
fun <T> mutableStateOf(
    value: T,
    policy: SnapshotMutationPolicy<T> = androidx.compose.runtime.structuralEqualityPolicy(),
): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value, policy)

/**
 * The library getValue is imported under an alias so these same-named delegate operators can
 * forward to it; `by` delegation then works for files importing J0.
 */
inline operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T =
    this.libGetValue(thisObj, property)

/**
 * Setter counterpart for var delegation; it writes through to MutableState.value.
 */
inline operator fun <T> androidx.compose.runtime.MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) =
    this.libSetValue(thisObj, property, value)

// Composer members under the renamed names lowered bodies call them by.
/** Composer.skipping */
fun Composer.y(): Boolean = skipping
/** Composer.skipToGroupEnd() */
fun Composer.L() = skipToGroupEnd()
/** Composer.compoundKeyHash */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash
/** Composer.currentCompositionLocalMap */
fun Composer.n(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
/** Composer.startReusableNode() */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.V() = startReusableNode()
/** Composer.inserting */
val Composer.O: Boolean get() = inserting
/** Composer.createNode(factory) */
fun <T> Composer.m(factory: () -> T) = createNode(factory)
/** Composer.useNode() */
fun Composer.e0() = useNode()
/** Composer.rememberedValue() */
fun Composer.H(): Any? = rememberedValue()
/** endNode() when [node], else endReplaceGroup() */
fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()
/** Composer.startReplaceGroup(key) */
fun Composer.R(key: Int) = startReplaceGroup(key)
/** Composer.changed(Int) */
fun Composer.e(value: Int): Boolean = changed(value)
/** Composer.changed(Float) */
fun Composer.d(value: Float): Boolean = changed(value)
/** Composer.changedInstance(value) */
fun Composer.i(value: Any?): Boolean = changedInstance(value)
/** Composer.updateRememberedValue(value) */
fun Composer.b0(value: Any?) = updateRememberedValue(value)

/** MutableIntState.intValue = value. */
fun androidx.compose.runtime.MutableIntState.e(value: Int) { intValue = value }
/** Composer.startRestartGroup(key) */
fun Composer.T(key: Int): Composer = startRestartGroup(key)
/** Composer.changed(Any?) */
fun Composer.g(value: Any?): Boolean = changed(value)
/** Composer.endRestartGroup() */
fun Composer.s(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()
/** Composer.consume(local) */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> Composer.l(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)
/** rememberCoroutineScope's remembered holder (CompositionScopedCoroutineScopeCanceller, internal: named by its public interface); X is its scope. */
typealias y_2 = androidx.compose.runtime.RememberObserver
/**
 * Casts the remembered holder to the library's internal class. An observer of any other class
 * throws ClassCastException here instead of returning a scope.
 */
val androidx.compose.runtime.RememberObserver.X: CoroutineScope
    get() = (this as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope

/** Composer.changed(Boolean) */
fun Composer.h(value: Boolean): Boolean = changed(value)
/** Composer.changed(Long) */
fun Composer.f(value: Long): Boolean = changed(value)
/** Composer.startDefaults() */
fun Composer.N() = startDefaults()
/** Composer.defaultsInvalid */
fun Composer.x(): Boolean = defaultsInvalid
/** Composer.startReplaceGroup(key) (the lowered default-argument group) */
fun Composer.S(key: Int) = startReplaceGroup(key)
/** Composer.endDefaults() */
fun Composer.r() = endDefaults()

/** A State read through its value (TaskLambda kinds 9-11: the latest lazy content). */
typealias G_2 = androidx.compose.runtime.State<*>
/** A runtime observer (internal), as TaskLambda kind 2 hands it each element of a scatter set: [z] takes one. */
interface B_2
interface v_2 : B_2 {
    /**
     * Receives one element per call. The whole set is handed over by repeated calls, not as a
     * collection.
     */
    fun z(value: Any?)
}
