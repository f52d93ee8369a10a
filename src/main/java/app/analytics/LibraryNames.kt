@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.analytics

// Library members under the renamed names TaskLambda calls on library types (its kinds other than 0 are library bodies).

import kotlinx.coroutines.async

/** ScatterSet's elements (b) and metadata words (a). */
val androidx.collection.ScatterSet<Any?>.b: Array<Any?> get() = elements
val androidx.collection.ScatterSet<Any?>.a: LongArray get() = metadata

/** TextFieldValue's selection, packed start high and end low (b), and its composition (c). */
val androidx.compose.ui.text.input.TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)
val androidx.compose.ui.text.input.TextFieldValue.c: androidx.compose.ui.text.TextRange? get() = composition

/** AnnotatedString.text */
val androidx.compose.ui.text.AnnotatedString.X: String get() = text

/** ImeOptions.imeAction's code (see J1.n_2). */
val androidx.compose.ui.text.input.ImeOptions.e: Int get() = imeAction.hashCode()

/** The text field state's IME action callback. */
val u0.e0_2.u: (androidx.compose.ui.text.input.ImeAction) -> Unit get() = onImeAction

/** AnnotatedString.Builder.append(text) (b) and toAnnotatedString() (g). */
fun androidx.compose.ui.text.AnnotatedString.Builder.b(text: androidx.compose.ui.text.AnnotatedString) = append(text)
fun androidx.compose.ui.text.AnnotatedString.Builder.g(): androidx.compose.ui.text.AnnotatedString = toAnnotatedString()

/** DialogNavigator.dismiss(entry): pops it. */
fun androidx.navigation.compose.DialogNavigator.d(entry: androidx.navigation.NavBackStackEntry) = popBackStack(entry, false)

/** ComposeNavigator.popBackStack(entry, saveState). */
fun androidx.navigation.compose.ComposeNavigator.e(entry: androidx.navigation.NavBackStackEntry, saveState: Boolean) = popBackStack(entry, saveState)

/** SendChannel.trySend(value). */
fun kotlinx.coroutines.channels.SendChannel<Any?>.h(value: Any?) = trySend(value)

/** Starts [block] in [scope] with [context] (at once when [undispatched]); the result comes in Y. */
fun n8.g_2.O(
    scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext, undispatched: Boolean,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
): n8.FutureResult = n8.FutureResult(
    scope.async(context, if (undispatched) kotlinx.coroutines.CoroutineStart.UNDISPATCHED else kotlinx.coroutines.CoroutineStart.DEFAULT, block),
)

/** The scroll positions of a lazy list (b), grid (a) and pager (c): their nearest range. */
val androidx.compose.foundation.lazy.LazyListState.b: Od.NearestRange get() = Od.NearestRange { nearestRange }
val androidx.compose.foundation.lazy.grid.LazyGridState.a: Od.NearestRange get() = Od.NearestRange { nearestRange }
val androidx.compose.foundation.pager.PagerState.c: Od.NearestRange get() = Od.NearestRange { nearestRange }

/** Modifier.Node.isAttached */
val androidx.compose.ui.Modifier.Node.s0: Boolean get() = isAttached

/** The Compose view's placement scope (Owner.placementScope) and its Android views' holder. */
val android.view.ViewGroup.placementScope: androidx.compose.ui.layout.Placeable.PlacementScope
    get() = (this as androidx.compose.ui.node.Owner).placementScope
val android.view.ViewGroup.androidViewsHandler: T1.ViewsHandler get() = T1.ViewsHandler.of(this)

/** ScrollAxisRange.value; SemanticsNode's layout node; IntObjectMap get (c) and set (i). */
val androidx.compose.ui.semantics.ScrollAxisRange.a: () -> Float get() = value
val androidx.compose.ui.semantics.SemanticsNode.c: androidx.compose.ui.layout.LayoutInfo get() = layoutInfo
fun <V> androidx.collection.IntObjectMap<V>.c(key: Int): V? = get(key)
fun <V> androidx.collection.MutableIntObjectMap<V>.i(key: Int, value: V) = set(key, value)

/** OffsetMapping.originalToTransformed */
fun androidx.compose.ui.text.input.OffsetMapping.f(offset: Int): Int = originalToTransformed(offset)

/** TextLayoutResult: line of an offset (f), line left (g) and right (h), its paragraphs (b). */
fun androidx.compose.ui.text.TextLayoutResult.f(offset: Int): Int = getLineForOffset(offset)
fun androidx.compose.ui.text.TextLayoutResult.g(line: Int): Float = getLineLeft(line)
fun androidx.compose.ui.text.TextLayoutResult.h(line: Int): Float = getLineRight(line)
val androidx.compose.ui.text.TextLayoutResult.b: androidx.compose.ui.text.MultiParagraph get() = multiParagraph

/** MultiParagraph line top (d) and bottom (b). */
fun androidx.compose.ui.text.MultiParagraph.d(line: Int): Float = getLineTop(line)
fun androidx.compose.ui.text.MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** Offset(x, y), packed x high and y low. */
fun H.e_2.l(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
