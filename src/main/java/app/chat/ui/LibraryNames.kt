@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.chat.ui

// Coil 3 network library API (coil3.network, coil-network-core) under the renamed names the app's files use.

import coil3.Extras
import coil3.network.httpHeaders

typealias HttpHeaders = coil3.network.NetworkHeaders
typealias s_2 = coil3.network.NetworkHeaders
typealias u_2 = coil3.network.NetworkResponse

/** NetworkHeaders holding [data]'s values under each name (its constructor is private: built through its Builder). */
fun HttpHeaders(data: Map<String, MutableList<String>>): coil3.network.NetworkHeaders =
    coil3.network.NetworkHeaders.Builder().apply { data.forEach { (name, values) -> set(name, values) } }.build()

object HeaderKeys {
    /** Extras.Key.httpHeaders */
    @JvmField val httpHeaders: Extras.Key<coil3.network.NetworkHeaders> = Extras.Key.httpHeaders
}

/** NetworkHeaders holding [data]'s values under each name. */
fun s_2(data: Map<String, MutableList<String>>): coil3.network.NetworkHeaders = HttpHeaders(data)
/** NetworkResponse.code */
val coil3.network.NetworkResponse.a: Int get() = code
/** NetworkResponse.requestMillis */
val coil3.network.NetworkResponse.b: Long get() = requestMillis
/** NetworkResponse.responseMillis */
val coil3.network.NetworkResponse.c: Long get() = responseMillis
/** NetworkResponse.headers */
val coil3.network.NetworkResponse.d: coil3.network.NetworkHeaders get() = headers
/** NetworkHeaders.asMap() */
val coil3.network.NetworkHeaders.a: Map<String, List<String>> get() = asMap()

// Library members the hub ComposeUtils.kt (this package) calls by renamed names; extensions live here, in
// the hub's own package, as its lowered bodies call them without imports.

/** Modifier.Node.aggregateChildKindSet (compose ui node internals) */
val androidx.compose.ui.Modifier.Node.j0: Int get() = aggregateChildKindSet
/** Modifier.Node.kindSet */
val androidx.compose.ui.Modifier.Node.Z: Int get() = kindSet
/** Modifier.Node.child */
val androidx.compose.ui.Modifier.Node.l0: androidx.compose.ui.Modifier.Node? get() = child
/** Modifier.Node.node (the node a delegate belongs to) */
val androidx.compose.ui.Modifier.Node.X_2: androidx.compose.ui.Modifier.Node get() = node
/** DelegatingNode.delegate (the first delegate) */
val androidx.compose.ui.node.DelegatingNode.u0: androidx.compose.ui.Modifier.Node? get() = delegate
/** SemanticsModifierNode.shouldMergeDescendantSemantics */
fun androidx.compose.ui.node.SemanticsModifierNode.h0(): Boolean = shouldMergeDescendantSemantics
/** LayoutNode.nodes (its NodeChain is internal: the layout node stands for it; `e` is the chain's head) */
val androidx.compose.ui.layout.LayoutInfo.C0: androidx.compose.ui.layout.LayoutInfo get() = this
/** LayoutNode.nodes.head */
val androidx.compose.ui.layout.LayoutInfo.e: androidx.compose.ui.Modifier.Node
    get() = (this as androidx.compose.ui.node.LayoutNode).nodes.head
/** LayoutNode.collapsedSemantics */
fun androidx.compose.ui.layout.LayoutInfo.o(): androidx.compose.ui.semantics.SemanticsConfiguration? =
    (this as androidx.compose.ui.node.LayoutNode).collapsedSemantics
/** MutableVector.add(element) */
fun <T> androidx.compose.runtime.collection.MutableVector<T>.b(element: T): Boolean = add(element)

/** ColorScheme.inverseSurface (material3), packed */
val androidx.compose.material3.ColorScheme.p: Long get() = inverseSurface.value.toLong()

/** Buffer.writePosition (ktor io) */
val io.ktor.utils.io.core.Buffer.c: Int get() = writePosition
/** Buffer.limit (ktor io) */
val io.ktor.utils.io.core.Buffer.e: Int get() = limit
/** Output.afterHeadWrite() (ktor io) */
fun io.ktor.utils.io.core.Output.a() = afterHeadWrite()

/** DialogButton.text, under the name the alert dialog's buttons read it by. */
val app.dialog2.DialogButton.label: String get() = text

/** SaveableStateHolder.SaveableStateProvider(key, content) as its lowered call passes it. */
fun androidx.compose.runtime.saveable.SaveableStateHolder.d(key: Any, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
    (@androidx.compose.runtime.Composable {
        SaveableStateProvider(key, content as @androidx.compose.runtime.Composable () -> Unit)
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)

/** coil3 Size.ORIGINAL */
val coil3.size.Size.Companion.c: coil3.size.Size get() = coil3.size.Size.ORIGINAL

/** Logger.log(tag, message, exception, extData) (the app's logger, Zg.b_2), a null tag or message logged empty. */
fun logger.Logger.a0(tag: String?, message: String?, throwable: Throwable?, extData: Map<String, String?>?) =
    log(tag ?: "", message ?: "", throwable, extData)
