/*
 * Renders one of four dialog bodies as a composable lambda that takes a receiver, the composer and
 * the changed flags. The kind field picks the body, and the shared state supplies the data that
 * body reads. Kind 0 emits a column holding a placeholder and an error view. Kinds 1 and 2 show a
 * search bar frame only while the country or language list is missing or empty. Any other kind
 * emits a full-width box with a centred fixed label. Every branch first tests the changed flags
 * and skips its whole group when the composer allows it; otherwise each node it opens is also
 * closed on that path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ok.feature.lambda

import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.main.screen.mine.country.CountryModel
import com.ok.intl.feature.main.screen.mine.language.LanguageModel
import common.SearchBars
import dialogs.DialogStates
import graphics.Color2
import graphics.Color3
import layout.Alignment
import layout.BoxLayoutFactory
import layout.ColumnLayoutFactory
import layout.PopDialogScope
import ui.state.ErrorInfo
import ui.state.ErrorState
import ui.state.UiState
import loadviews.LoadStateViews
import material.Texts
import node.NodeSetters
import placeholder.Placeholders
import runtime.Composers
import runtime.MutableState
import runtime.SlotComposer
import runtime.Updater
import app.map2.SearchSheetState
import app.screen.currentLocals
import app.screen.isSkipping
import composeruntime.end
import ui.AlignmentHelpers
import ui.ComposedModifiers
import ui.ModifierCompanion

// kind selects which dialog body this lambda renders
class PopDialogContent(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * All arguments are untyped and cast per branch: o is the receiver (ErrorInfo for kind 0,
     * PopDialogScope for the rest), o1 the composer and o2 the changed flags as a Number. A wrong
     * type throws at the cast, and every branch returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                o as ErrorInfo
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                // The body is skipped only when the flags masked with 0x11 equal 16 and the
                // composer reports skipping; a masked value of 0 or 17 always falls through and
                // re-emits.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val m = ModifierCompanion.INSTANCE
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val measurePolicy = ColumnLayoutFactory.columnMeasurePolicy(Alignment.top, AlignmentHelpers.start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, m)
                    val factory = NodeSetters.nodeFactory
                    // Node emission follows a fixed order: open the reusable node, create it on
                    // first insertion or reuse the existing one, then set measure policy, locals,
                    // key hash and modifier before any child is emitted. The end(true) call at the
                    // bottom closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, locals, NodeSetters.setLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash setter runs only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash triggers no update.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        v1_2.x(hash, composer, hash, setCompositeKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.setModifier)
                    Placeholders.EmptyPlaceholder(
                        androidx.compose.foundation.layout.a_2.p(m, 16f, 0.0f, 0.0f, 0.0f, 14),
                        composer, 6, 0
                    )
                    // Precondition for this kind: the state must hold an ErrorState, because the
                    // second cast fails on null or on any other UiState.
                    val data = state.value as UiState?
                    val info = (data as ErrorState).info
                    // When the error state carries no info, a newly created primary dialog state
                    // is used instead, so the error view always receives a value.
                    LoadStateViews.ErrorStateView(info ?: DialogStates.createPrimaryDialogState(), null, null, composer, 8, 6)
                    composer.end(true)
                }
                return Unit
            }

            1 -> {
                o as PopDialogScope
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Nothing is emitted while the country list has items. The search bar frame
                    // appears for a null model, a null list or an empty list.
                    val curData = state.value as CountryModel?
                    val collection = curData?.list as Collection<*>?
                    if (collection == null || collection.isEmpty()) {
                        SearchBars.SearchBarFrame(null, composer, 0, 1)
                    }
                }
                return Unit
            }

            2 -> {
                o as PopDialogScope
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Applies the same rule as kind 1, but reads a LanguageModel from the shared
                    // state.
                    val curData = state.value as LanguageModel?
                    val collection = curData?.list as Collection<*>?
                    if (collection == null || collection.isEmpty()) {
                        SearchBars.SearchBarFrame(null, composer, 0, 1)
                    }
                }
                return Unit
            }

            else -> {
                o as PopDialogScope
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val m = ModifierCompanion.INSTANCE
                    // Box modifier chain: m passes through c_2.d with 1.0f and c_2.e with 300f,
                    // then takes the overlay colour on a rectangle shape.
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(m, 1.0f), 300f),
                        Color3.overlay, Color2.rectangleShape
                    )
                    val boxPolicy = BoxLayoutFactory.boxMeasurePolicy(AlignmentHelpers.topStart, false)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, background)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, locals, NodeSetters.setLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        v1_2.x(hash, composer, hash, setCompositeKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val textColor = Color3.surface
                    // The close lambda is remembered without any change key. It is built once from
                    // the state holder on first composition and reused on every later
                    // recomposition, even if the state instance passed to this class changes.
                    composer.startReplaceGroup(1402172584)
                    var onClose = composer.rememberedValue()
                    if (onClose === Composers.EMPTY) {
                        onClose = SearchSheetState(state, 9)
                        composer.updateRememberedValue(onClose)
                    }
                    val closeAction = onClose as Function0<*>
                    composer.end(false)
                    // The fixed label is aligned to the centre of the box scope, and closeAction
                    // is passed into the d_2.b modifier built around it.
                    Texts.Text(
                        "点击关闭弹窗",
                        boxScope.a(androidx.compose.foundation.d_2.b(7, m, null, closeAction, false), AlignmentHelpers.center),
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 390, 0, 131064
                    )
                    // Closes the box node opened above, after its only child, the label.
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
