@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ok.feature.lambda

// Compose ui and activity internals that TalkFunctionRef's library kinds (6, 7, 8, 9, the else
// kind) read under their renamed names: kind 6 is FocusInvalidationManager.invalidateNodes, kind 7
// FocusOwnerImpl.invalidateOwnerFocusState, kinds 8 and 9 OnBackPressedDispatcher's
// updateEnabledCallbacks, the else kind AndroidComposeView.onFetchFocusRect. The library keeps
// these members private or internal; each name hands on to the library's own member.

import androidx.collection.MutableScatterSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

private fun <T> Any.privateField(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

private fun Any.privateCall(owner: Class<*>, name: String): Any? =
    owner.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)

// FocusInvalidationManager's sets: e properties, d event, c target nodes, f targets whose events
// changed; b tells the owner to recheck its focus state.
internal val a1.e_2.e: MutableScatterSet<Any?> get() = privateField(a1.e_2::class.java, "focusPropertiesNodes")
internal val a1.e_2.d: MutableScatterSet<Any?> get() = privateField(a1.e_2::class.java, "focusEventNodes")
internal val a1.e_2.c: MutableScatterSet<Any?> get() = privateField(a1.e_2::class.java, "focusTargetNodes")
internal val a1.e_2.f: MutableScatterSet<Any?> get() = privateField(a1.e_2::class.java, "focusTargetsWithInvalidatedFocusEvents")
internal val a1.e_2.b: () -> Unit get() = privateField(a1.e_2::class.java, "invalidateOwnerFocusState")

// ScatterSet: a metadata, b elements; a(x) contains, b() isEmpty, d(x) add, e() clear.
internal val MutableScatterSet<Any?>.a: LongArray get() = metadata
internal val MutableScatterSet<Any?>.b: Array<Any?> get() = elements
internal fun MutableScatterSet<Any?>.a(element: Any?): Boolean = contains(element)
internal fun MutableScatterSet<Any?>.b(): Boolean = isEmpty()
internal fun MutableScatterSet<Any?>.d(element: Any?): Boolean = add(element)
internal fun MutableScatterSet<Any?>.e() = clear()

// Modifier.Node: X_2 node, s0 isAttached, Z kindSet, j0 aggregateChildKindSet, l0 child;
// DelegatingNode's u0 delegate.
internal val Modifier.Node.X_2: Modifier.Node get() = node
internal val Modifier.Node.s0: Boolean get() = isAttached
internal val Modifier.Node.Z: Int get() = kindSet
internal val Modifier.Node.j0: Int get() = aggregateChildKindSet
internal val Modifier.Node.l0: Modifier.Node? get() = child
internal val androidx.compose.ui.node.DelegatingNode.u0: Modifier.Node? get() = delegate

// MutableVector: b(x) add, m() isNotEmpty, o(i) removeAt, Z size.
internal fun <T> L0.d_2<T>.b(element: T): Boolean = add(element)
internal fun <T> L0.d_2<T>.m(): Boolean = isNotEmpty()
internal fun <T> L0.d_2<T>.o(index: Int): T = removeAt(index)
internal val <T> L0.d_2<T>.Z: Int get() = size

// FocusTargetNode: v0() focusState, y0() invalidateFocus; the event node's f0(state) onFocusEvent.
internal fun FocusTargetNode.v0(): androidx.compose.ui.focus.FocusState = focusState
internal fun FocusTargetNode.y0() = invalidateFocus()
internal fun a1.c_2.f0(state: androidx.compose.ui.focus.FocusState) = onFocusEvent(state)

// FocusOwnerImpl: f its root focus target, c the owner's clear-focus callback.
internal val androidx.compose.ui.focus.b_2.f: FocusTargetNode get() = rootFocusNode
internal val androidx.compose.ui.focus.b_2.c: () -> Unit get() = privateField(androidx.compose.ui.focus.b_2::class.java, "onClearFocusForOwner")

/** OnBackPressedDispatcher.updateEnabledCallbacks (kinds 8 and 9: a callback's enabled state changed). */
internal fun c.K_2.e() {
    privateCall(c.K_2::class.java, "updateEnabledCallbacks")
}

/** AndroidComposeView.onFetchFocusRect: the focused view's rect, for focus search across views. */
internal fun v1.s_2.w(): Any? = privateCall(androidx.compose.ui.platform.AndroidComposeView::class.java, "onFetchFocusRect")
