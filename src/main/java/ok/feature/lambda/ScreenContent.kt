/*
 * Renders one of five screen or dialog bodies as a composable lambda that takes the composer and
 * the changed flags. The kind field picks the body, and the five untyped fields are cast
 * differently per kind, so one field can hold a modifier, a string or a callback. Each branch
 * skips its group when the flags allow. Otherwise it builds its callbacks through remembered
 * slots, rebuilt only when their inputs change, and hands them to a list, a grid, a confirm dialog
 * or a hand-built box, column and row dialog. The secondary constructors fix field order and kind
 * for kinds 1 and 3; the other kinds come only through the primary constructor.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ok.feature.lambda

import actions.DialogActions
import android.content.Context
import androidx.compose.ui.Modifier as FillElement
import map.location.CallbackLambda
import com.google.android.gms.internal.measurement.v1_2
import confirm.ConfirmDialogs
import app.dispatch5.ControlRegistry
import defaults.TextItemsProvider
import dialog.DialogCallback
import dialog.DialogHost
import dialogtext.DialogButtonContents
import dialogtext.TextItems
import favorite.FavoriteClickHandler
import favorite.FavoriteViewModel
import favorite.ViewModelActionHandler
import app.favorite.FavoriteScreenData
import font.TextWeight
import graphics.Color2
import graphics.Color3
import app.grid.ContentState
import app.grid.SelectableItemConfig
import home.HomeViewModel
import layout.Alignment
import layout.BoxLayoutFactory
import layout.ColumnLayoutFactory
import layout.PaddingValuesImpl
import layout.RowLayoutFactory
import layout.RowScopeImpl
import layout.SpacerLayout
import lazylist.ListState
import loading.LoadStateValue
import material.ButtonStyles
import material.Buttons
import material.Texts
import navigation.NavigationKit as BackHandlers
import node.NodeSetters
import nodes.ComposerEnds
import runtime.Composers
import runtime.MutableState
import runtime.SlotComposer
import runtime.Updater
import scope.ScopeModifiers
import screens.ModifierExtensions
import screens.ScreenComposables
import selectable.SelectableItems
import shape.RoundedShapes
import app.map2.SearchSheetState
import app.screen.currentLocals
import app.screen.isSkipping
import composeruntime.end
import text.TextStyling
import ui.AlignmentHelpers
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import units.TextUnits

// kind selects which screen body this lambda renders
class ScreenContent(
    @JvmField val modifier: Any?,
    @JvmField val dataA: Any?,
    @JvmField val state: Any?,
    @JvmField val dataB: Any?,
    @JvmField val dataC: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Creates kind 1. Watch the argument order: state is the holder read as the load state, dataA
     * the FavoriteViewModel, dataB the ContentState and dataC the holder of FavoriteScreenData.
     */
    constructor(modifier: Modifier, state: MutableState<Any?>, dataA: FavoriteViewModel, dataB: ContentState, dataC: MutableState<Any?>) : this(modifier, dataA, state, dataB, dataC, 1)
    /**
     * Creates kind 3: dataA is the ContentState, dataB the Context, state the holder passed into
     * the select lambda and dataC the HomeViewModel.
     */
    constructor(modifier: Modifier, dataA: ContentState, dataB: Context, state: MutableState<Any?>, dataC: HomeViewModel) : this(modifier, dataA, state, dataB, dataC, 3)

    /**
     * o is the composer and o1 the changed flags. A branch is skipped only when the flags masked
     * with 3 equal 2 and the composer is skipping; flags of 2 or 6 can skip, while 0, 1 or 3
     * always run. Every branch returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The incoming modifier is first combined with c_2.c, then passed to a_2.p
                    // with 8f.
                    val defaultModifier = androidx.compose.foundation.layout.a_2.p(
                        (modifier as Modifier).then(androidx.compose.foundation.layout.c_2.c),
                        0.0f, 0.0f, 0.0f, 8f, 7
                    )
                    val none = 0f
                    // The list gets zero content padding and zero spacing between items.
                    val contentPadding = PaddingValuesImpl(none, none, none, none)
                    val spacing = Alignment.spacedBy(none)
                    composer.startReplaceGroup(1175516608)
                    val stateHolder = state as MutableState<Any?>
                    val stateChanged = composer.changed(stateHolder)
                    val talkList = dataB as TalkListViewModel
                    // Uses or instead of ||, so both changed and changedInstance run on every
                    // pass. The item lambda is rebuilt when the state holder or the view model
                    // instance changes, or on first composition when the slot is still EMPTY.
                    val invalid = stateChanged or composer.changedInstance(talkList)
                    var onItem = composer.rememberedValue()
                    if (invalid || onItem === Composers.EMPTY) {
                        // For this kind dataC must be a ControlRegistry and dataB a
                        // TalkListViewModel; any other type throws at the cast.
                        onItem = SwitchLambda(dataC as ControlRegistry, stateHolder, talkList, 0)
                        composer.updateRememberedValue(onItem)
                    }
                    val itemAction = onItem as Function1<*, *>
                    composer.end(false)
                    // dataA must be the ListState that drives the vertical list; itemAction is its
                    // per-item callback.
                    ScreenComposables.VerticalList(
                        defaultModifier, dataA as ListState, contentPadding, false, spacing, null, null, false,
                        itemAction, composer, 24960, 232
                    )
                }
                return Unit
            }
            1 -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Both holders are read once per composition, and either value may be null.
                    // They are passed to the list as they are, without defaults.
                    val listData = (dataC as MutableState<Any?>).value as FavoriteScreenData?
                    val stateHolder = state as MutableState<Any?>
                    val loadState = stateHolder.value as LoadStateValue?
                    composer.startReplaceGroup(495915616)
                    val stateChanged = composer.changed(stateHolder)
                    var stateAction = composer.rememberedValue()
                    if (stateChanged || stateAction === Composers.EMPTY) {
                        // The state callback is keyed on the state holder and rebuilt only when
                        // changed reports a different holder.
                        stateAction = SearchSheetState(stateHolder, 6)
                        composer.updateRememberedValue(stateAction)
                    }
                    val onState = stateAction as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(495924136)
                    val viewModel = dataA as FavoriteViewModel
                    // Each of the three view model callbacks checks changedInstance inside its own
                    // group, so each slot tracks the view model on its own. Indexes 0 and 1 pick
                    // the two click handlers and index 2 the action handler.
                    val firstChanged = composer.changedInstance(viewModel)
                    var clickAction = composer.rememberedValue()
                    if (firstChanged || clickAction === Composers.EMPTY) {
                        clickAction = FavoriteClickHandler(viewModel, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function1<*, *>
                    composer.end(false)
                    composer.startReplaceGroup(495921323)
                    val secondChanged = composer.changedInstance(viewModel)
                    var secondClickAction = composer.rememberedValue()
                    if (secondChanged || secondClickAction === Composers.EMPTY) {
                        secondClickAction = FavoriteClickHandler(viewModel, 1)
                        composer.updateRememberedValue(secondClickAction)
                    }
                    val onSecondClick = secondClickAction as Function1<*, *>
                    composer.end(false)
                    composer.startReplaceGroup(495926727)
                    val thirdChanged = composer.changedInstance(viewModel)
                    var viewModelAction = composer.rememberedValue()
                    if (thirdChanged || viewModelAction === Composers.EMPTY) {
                        viewModelAction = ViewModelActionHandler(viewModel, 2)
                        composer.updateRememberedValue(viewModelAction)
                    }
                    val onViewModelAction = viewModelAction as Function0<*>
                    composer.end(false)
                    val contentState = dataB as ContentState
                    // FavoriteList receives the data and load state together with the four
                    // callbacks built above and the ContentState from dataB.
                    ScreenComposables.FavoriteList(
                        modifier as Modifier, listData, loadState, onState, onClick, onSecondClick,
                        onViewModelAction, contentState, composer, 16777216
                    )
                }
                return Unit
            }
            2 -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this kind the fields hold text: state the confirm label, dataA the title,
                    // and modifier and dataB further strings for the dialog. A null label falls
                    // back to the fixed default.
                    val confirmLabel = state as String?
                    val key = confirmLabel ?: "确认"
                    composer.startReplaceGroup(-523726857)
                    val host = dataC as DialogHost
                    val firstChanged = composer.changedInstance(host)
                    var firstCallback = composer.rememberedValue()
                    if (firstChanged || firstCallback === Composers.EMPTY) {
                        // DialogCallback indexes 1, 2 and 3 become the first, second and close
                        // actions. Each one is rebuilt only when the host instance changes.
                        firstCallback = DialogCallback(host, 1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onFirst = firstCallback as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(-523721930)
                    val secondChanged = composer.changedInstance(host)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === Composers.EMPTY) {
                        secondCallback = DialogCallback(host, 2)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onSecond = secondCallback as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(-523717103)
                    val thirdChanged = composer.changedInstance(host)
                    var closeCallback = composer.rememberedValue()
                    if (thirdChanged || closeCallback === Composers.EMPTY) {
                        closeCallback = DialogCallback(host, 3)
                        composer.updateRememberedValue(closeCallback)
                    }
                    val onClose = closeCallback as Function0<*>
                    composer.end(false)
                    val title = dataA as String?
                    ConfirmDialogs.ConfirmDialog(
                        null, modifier as String?, title, key, dataB as String?,
                        onFirst, onSecond, onClose, composer, 0
                    )
                }
                return Unit
            }
            3 -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The fill modifier is appended to the incoming modifier before zero padding
                    // is applied through a_2.l.
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val defaultModifier = (modifier as Modifier).then(fill)
                    val none = 0f
                    val padded = androidx.compose.foundation.layout.a_2.l(defaultModifier, none)
                    val config = SelectableItemConfig()
                    // Content padding comes from a_2.c with 16f. The 10f gap is passed both as the
                    // gap argument and into spacedBy, so both uses change together when gap is
                    // edited.
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(none, 16f, 5)
                    val gap = 10f
                    val spacing = Alignment.spacedBy(gap)
                    composer.startReplaceGroup(-71037286)
                    val context = dataB as Context
                    val contextChanged = composer.changedInstance(context)
                    val stateHolder = state as MutableState<Any?>
                    // The three checks are combined without short-circuiting, so context, state
                    // holder and view model are each compared on every pass. Any single change
                    // rebuilds the select lambda.
                    val invalid = contextChanged or composer.changed(stateHolder)
                    val viewModel = dataC as HomeViewModel
                    val invalidAll = invalid or composer.changedInstance(viewModel)
                    var selectAction = composer.rememberedValue()
                    if (invalidAll || selectAction === Composers.EMPTY) {
                        selectAction = SwitchLambda(context, viewModel, stateHolder, 6)
                        composer.updateRememberedValue(selectAction)
                    }
                    val onSelect = selectAction as Function1<*, *>
                    composer.end(false)
                    // dataA must be the ContentState feeding the selectable items; onSelect
                    // handles each selection.
                    SelectableItems.SelectableItem(
                        config, padded, dataA as ContentState, contentPadding, false, gap, spacing, null, false,
                        onSelect, composer, 1773056
                    )
                }
                return Unit
            }
            else -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this kind the modifier field holds a Function1 click callback. It feeds
                    // the back handler and both buttons.
                    composer.startReplaceGroup(-29187784)
                    val onClick = modifier as Function1<*, *>
                    val clickChanged = composer.changed(onClick)
                    var backAction = composer.rememberedValue()
                    if (clickChanged || backAction === Composers.EMPTY) {
                        // A back press is routed through CallbackLambda(4, onClick), which is
                        // rebuilt only when onClick changes.
                        backAction = CallbackLambda(4, onClick)
                        composer.updateRememberedValue(backAction)
                    }
                    val onBack = backAction as Function0<*>
                    composer.end(false)
                    BackHandlers.BackHandler(false, onBack, composer, 0, 1)

                    val defaultModifier = ModifierCompanion.INSTANCE
                    // Outer box: clipped to a 12f rounded shape, then filled with the surface
                    // colour.
                    val clipped = ModifierExtensions.clip(defaultModifier, RoundedShapes.rounded(12f))
                    val surface = Color3.surface
                    val background = androidx.compose.foundation.a_2.b(clipped, surface, Color2.rectangleShape)
                    val boxPolicy = BoxLayoutFactory.boxMeasurePolicy(AlignmentHelpers.topStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ComposedModifiers.materialize(composer, background)
                    val factory = NodeSetters.nodeFactory
                    // The box node is opened here and stays open until endNodes at the end of the
                    // branch, so the column and row below become its descendants.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updater.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    Updater.set(composer, boxLocals, setLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        v1_2.x(boxHash, composer, boxHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updater.set(composer, boxModifier, setModifier)

                    val padding = 16f
                    // The column is padded by 16f on all sides and centres its children
                    // horizontally.
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(defaultModifier, padding)
                    val centerHorizontally = AlignmentHelpers.centerHorizontally
                    val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(Alignment.top, centerHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                    // The column node is opened inside the box and also stays open until the end.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        v1_2.x(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, columnMaterialized, setModifier)

                    composer.startReplaceGroup(-1853750333)
                    // state holds an optional ArrayList and dataA optional TextItems. When
                    // TextItems is null, default texts are built from the list.
                    val list = state as ArrayList<*>?
                    val texts = dataA as TextItems?
                    val titleTexts = texts ?: TextItemsProvider.defaultTextItems(list, composer)
                    composer.end(false)
                    val weight = TextWeight.titleWeight
                    // The title style uses 21 sp, the title weight and a fixed colour; the message
                    // below uses 16 sp and a different fixed colour.
                    val titleColor = Color2.color(4281545523L)
                    val titleSize = TextUnits.sp(21)
                    val titleStyle = TextStyling(titleColor, titleSize, weight, 0L, null, 0, 0, 0L, null, 16777208)
                    Texts.Text(
                        titleTexts.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65534
                    )
                    composer.startReplaceGroup(-1853739133)
                    // Defaults are looked up again here for the message in a separate replace
                    // group. When texts is null, title and message therefore come from two
                    // separate defaultTextItems calls.
                    val messageTexts = texts ?: TextItemsProvider.defaultTextItems(list, composer)
                    composer.end(false)
                    // The message gets 15f of spacing from a_2.n so it sits apart from the title.
                    val messageModifier = androidx.compose.foundation.layout.a_2.n(defaultModifier, 0.0f, 15f, 1)
                    val messageStyle = TextStyling(Color2.color(4284900966L), TextUnits.sp(16), null, 0L, null, 3, 0, 0L, null, 16744444)
                    Texts.Text(
                        messageTexts.message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, messageStyle, composer, 48, 0, 65532
                    )

                    // The row lays out the two buttons from the start edge, aligned to the top,
                    // and is opened as the third nested node.
                    val rowPolicy = RowLayoutFactory.rowMeasurePolicy(Alignment.start, AlignmentHelpers.top, composer, 0)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ComposedModifiers.materialize(composer, defaultModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        v1_2.x(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, setModifier)
                    val rowScope = RowScopeImpl.INSTANCE
                    // An 8f spacer comes before the first button in the row.
                    SpacerLayout.spacer(composer, androidx.compose.foundation.layout.c_2.m(defaultModifier, 8f))

                    val startColors = ButtonStyles.colors(Color2.color(4294375158L), surface, 0L, 0L, composer, 12)
                    // Both buttons take weight 1.0f, so they split the row width left after the
                    // spacers equally.
                    val startModifier = ScopeModifiers.weight(rowScope, defaultModifier, 1.0f)
                    val zero = 0f
                    val startPadding = PaddingValuesImpl(zero, zero, zero, zero)
                    composer.startReplaceGroup(-258949860)
                    val clickChangedAgain = composer.changed(onClick)
                    val onStart = dataB as Function0<*>
                    // The start action depends on onClick and on dataB, which must be a Function0.
                    // DialogActions index 2 combines the two and is rebuilt when either one
                    // changes.
                    val startInvalid = clickChangedAgain or composer.changed(onStart)
                    var startAction = composer.rememberedValue()
                    if (startInvalid || startAction === Composers.EMPTY) {
                        startAction = DialogActions(2, onClick, onStart)
                        composer.updateRememberedValue(startAction)
                    }
                    val startClick = startAction as Function0<*>
                    composer.end(false)
                    Buttons.Button(
                        startClick, startModifier, false, null, startColors, null, null, startPadding, null,
                        DialogButtonContents.startLabel, composer, 817889280, 364
                    )
                    // The 16f column padding value is reused here as the gap between the two
                    // buttons.
                    SpacerLayout.spacer(composer, androidx.compose.foundation.layout.c_2.m(defaultModifier, padding))

                    val endColors = ButtonStyles.colors(Color3.accent, surface, 0L, 0L, composer, 12)
                    val endModifier = ScopeModifiers.weight(rowScope, defaultModifier, 1.0f)
                    val endPadding = PaddingValuesImpl(zero, zero, zero, zero)
                    composer.startReplaceGroup(-258917887)
                    val context = dataC as Context
                    // The end action is keyed on the Context from dataC and on onClick. Either
                    // change rebuilds DialogActions index 3.
                    val endInvalid = composer.changedInstance(context) or composer.changed(onClick)
                    var endAction = composer.rememberedValue()
                    if (endInvalid || endAction === Composers.EMPTY) {
                        endAction = DialogActions(3, context, onClick)
                        composer.updateRememberedValue(endAction)
                    }
                    val endClick = endAction as Function0<*>
                    composer.end(false)
                    Buttons.Button(
                        endClick, endModifier, false, null, endColors, null, null, endPadding, null,
                        DialogButtonContents.endLabel, composer, 817889280, 364
                    )
                    // Three true flags are passed, one for each node opened above (box, column and
                    // row), none of which has been ended yet.
                    ComposerEnds.endNodes(composer, true, true, true)
                }
                return Unit
            }
        }
    }
}
