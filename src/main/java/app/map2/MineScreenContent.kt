/*
 * Renders one of nine Compose bodies chosen by kind. It acts as a composable lambda that Compose
 * calls with a Composer and a changed mask. The three untyped fields hold whatever the chosen body
 * needs and are cast back inside invoke. The secondary constructors fix kind to 7, 4 or 2 and
 * reorder their arguments into data, callback and state; every other kind comes from the primary
 * constructor. Each branch first checks whether it may skip, then either delegates to another
 * composable or emits Box and Column layout nodes directly, keeping callbacks in remembered slots
 * so they are rebuilt only when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import app.choice.ChoiceState
import app.common.ChoiceSheet
import app.common.FilledButton
import app.common.text.CaptionText
import app.compose.lambda2.CallbackLambda
import app.lists.ListViewModel
import app.lists.content.ItemsContent
import app.map3.MapScreenState
import app.map3.MapViewModel
import app.map3.ui.MapScreen
import app.analytics3.MineViewModel
import app.mine.actions.MineClickAction
import app.mine.content.MineListContent
import app.mine.events.MineEventHandler
import app.mine.nav.MineNavigator
import app.sheet.SheetConfig
import app.sheet.actions.CloseAction
import app.sheet.model.SheetContentModel
import app.sheet.options.SheetOptions
import app.sheet.ui.OptionsSheet
import app.dalradex.DalraDex
import app.ui.lists.ItemColumn
import app.ui.lists.OptionList
import app.ui.lists.SheetBody
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.city.site.data.Site
import com.ok.intl.feature.main.screen.mine.model.MineModel
import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.LanguageInfo

/**
 * data, callback and state are typed Any, so each branch's casts set what they must hold. A
 * mismatch, such as kind 4 with a state that is not a Site, throws ClassCastException only when
 * invoke runs, not at construction.
 */
class MineScreenContent(
    val data: Any,
    val callback: Any,
    val state: Any,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds kind 7: the event handler goes to data, the modifier to callback and the MutableState
     * to state, matching the casts in branch 7.
     */
    constructor(state: MutableState<*>, data: MineEventHandler, callback: Modifier) : this(data, callback, state, 7)

    /**
     * Builds kind 4, where data is the list handed to DalraDex, state is the Site and callback is
     * the selection function wrapped at composition.
     */
    constructor(callback: Function1<*, *>, data: List<*>, state: Site) : this(data, callback, state, 4)

    /**
     * Builds kind 2: the SheetConfig decides whether a close icon appears, and the list and
     * function feed OptionList.
     */
    constructor(data: SheetConfig, state: List<*>, callback: Function1<*, *>) : this(data, callback, state, 2)

    /**
     * The casts below are unchecked because the fields are Any. A Function1 or Function0 cast only
     * checks arity, so a wrong argument type inside such a function fails only when that function
     * is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val topStart = Alignment.TopStart
        // Composer.Empty is what rememberedValue returns for a slot never written, so each
        // remember check below builds its value on first composition as well as when an input
        // changes.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                // When the low two bits of changed are 2 and the composer reports skipping,
                // skipToGroupEnd keeps the previous output and nothing is emitted again. For
                // example, changed 6 gives 6 and 3 = 2 and may skip, while changed 0 gives 0 and
                // always composes. Every branch repeats this check.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // state must be a MutableState whose value is a ChoiceState; reading value
                    // during composition makes this scope recompose when that state is written.
                    val value = (state as MutableState<*>).value as ChoiceState
                    val function = callback as Function1<Any?, Unit>
                    ChoiceSheet(data as Function0<Unit>, function, value, composer, 0)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val listModifier = androidx.compose.foundation.layout.c_2.p(data as Modifier)
                    val start = Alignment.Start
                    // The replace group brackets the remembered ItemsContent so its slot keeps a
                    // fixed position; start and end must stay paired.
                    composer.startReplaceGroup(-128529542)
                    val viewModel = callback as ListViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val mutableState = state as MutableState<*>
                    // Using `or` rather than `||` makes both changed checks run on every pass.
                    // Each call records its argument in the slot table, so short-circuiting would
                    // skip a record and misalign later slots.
                    val invalid = viewModelChanged or composer.changed(mutableState)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        // ItemsContent is rebuilt on first composition or when the view model
                        // instance or the state object is a different one; otherwise ItemColumn
                        // receives the same lambda instance.
                        content = ItemsContent(21, viewModel, mutableState)
                        composer.updateRememberedValue(content)
                    }
                    val function = content as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    // The list content reaches ItemColumn only through the remembered function,
                    // with Alignment.Start passed among the layout arguments.
                    ItemColumn(listModifier, null, null, false, null, start, null, false, function, composer, 196608, 222)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val white = Color.White
                    val shape = RectangleShape
                    val boxModifier = androidx.compose.foundation.a_2.b(Modifier, white, shape)
                    // Box layout node
                    val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val constructor = ComposeUiNode.Constructor
                    // startReusableNode opens the Box. On first insertion createNode builds a
                    // fresh ComposeUiNode; on recomposition useNode adopts the existing one. The
                    // node stays open until the final endNode of this branch, so the Column and
                    // the close icon become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes the measure policy, locals and materialized modifier to
                    // the node only when the value differs from the stored one, so an unchanged
                    // node is left untouched.
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is pushed only on insertion or when the remembered
                    // value differs from the current hash, so a node at an unchanged position
                    // skips this write.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    // Column layout node
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                    // The Column stacks its children from the top and aligns them to the start;
                    // the title and OptionList below are its two children.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    // This second reusable node is nested inside the Box and is closed by the
                    // first endNode after OptionList.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        v1_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val title = sl.k_2.W(2131821216, composer)
                    val fontWeight = I1.k_2.m0
                    val textColor = n8.g_2.v(2131099712, composer)
                    val fontSize = Z5.l_2.E(21)
                    val titleStyle = D1.M_2(textColor, fontSize, fontWeight, 0L, null, 0, 0, 0L, null, 16777208)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The title text uses the style built above and is centered horizontally in
                    // the Column through HorizontalAlignElement.
                    F0.v1_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.p(HorizontalAlignElement(centerHorizontally), 0.0f, 32f, 0.0f, 10f, 5),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
                    )
                    // OptionList receives state as the list and callback as the selection
                    // function, on a white rectangular background.
                    OptionList(
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(Modifier, 0.0f, 202f, 1), white, shape),
                        state as List<*>,
                        callback as Function1<Any?, Unit>,
                        composer,
                        6
                    )
                    // Closes the Column, so the close icon that follows is a child of the Box
                    // rather than of the Column.
                    composer.endNode()
                    // The replace group wraps the conditional icon so that showing or hiding it
                    // does not shift the slots of anything composed later.
                    composer.startReplaceGroup(721542720)
                    val config = data as SheetConfig
                    // The icon is composed only when showClose is true, with Alignment.TopEnd
                    // passed for its placement; when showClose is false the group stays empty.
                    if (config.showClose) {
                        val painter = p9.b_2.D(2131231066, composer, 0)
                        val tint = Color.DarkGray
                        val iconModifier = androidx.compose.foundation.layout.a_2.l(boxScope.a(Modifier, Alignment.TopEnd), 12f)
                        composer.startReplaceGroup(721555886)
                        val configChanged = composer.changedInstance(config)
                        var onClose = composer.rememberedValue()
                        // CloseAction is rebuilt only when a different SheetConfig instance
                        // arrives, so the click handler keeps its identity across recompositions.
                        if (configChanged || onClose === empty) {
                            onClose = CloseAction(config, 0)
                            composer.updateRememberedValue(onClose)
                        }
                        val function = onClose as Function0<Unit>
                        composer.endReplaceGroup()
                        F0.s0_2.a(painter, null, androidx.compose.foundation.d_2.b(7, iconModifier, null, function, false), tint, composer, 3120, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the Box opened at the start of this branch; node and group calls must
                    // stay balanced for composition to succeed.
                    composer.endNode()
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 3 has no secondary constructor: data must be a Modifier, callback a
                    // SheetContentModel and state a p0.y_2.
                    SheetBody(data as Modifier, callback as SheetContentModel, state as p0.y_2, composer, 512)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // Box layout node
                    val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(fillMaxSize)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(609970807)
                    val function = callback as Function1<Any?, Unit>
                    // A new selection function rebuilds the wrapper; otherwise DalraDex gets the
                    // remembered instance.
                    val functionChanged = composer.changed(function)
                    var onSelect = composer.rememberedValue()
                    if (functionChanged || onSelect === empty) {
                        onSelect = CallbackLambda(2, function)
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectCallback = onSelect as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    // Combines the stability flags of CountryInfo and LanguageInfo, shifted left
                    // by 6 bits, as the changed mask passed to DalraDex.
                    val stability = (CountryInfo.stable or LanguageInfo.stable) shl 6
                    // Worked value: a combined flag of 1 shifts to 64, and a combined flag of 0
                    // leaves the mask at 0. data must be a List and state a Site, as the kind 4
                    // constructor guarantees.
                    DalraDex(selectCallback, data as List<*>, state as Site, composer, stability)
                    // Closes the Box, whose only child is DalraDex.
                    composer.endNode()
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Like kind 3, kind 5 is reachable only through the primary constructor; here
                    // data holds SheetOptions and callback holds the Modifier.
                    val sheetState = state as p0.y_2
                    OptionsSheet(data as SheetOptions, callback as Modifier, sheetState, composer, 512)
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonModifier = l0.d_2.f(Modifier)
                    composer.startReplaceGroup(211935380)
                    val viewModel = data as MineViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val navigator = callback as MineNavigator
                    // The click handler has three inputs. A change to the view model, navigator or
                    // context instance rebuilds MineClickAction on the next composition.
                    val navigatorChanged = viewModelChanged or composer.changed(navigator)
                    val context = state as Context
                    val invalid = navigatorChanged or composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = MineClickAction(viewModel, navigator, context, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    composer.endReplaceGroup()
                    // The button's click modifier carries the remembered handler. Its text and
                    // colors are fixed here, so only the three inputs above can change its
                    // behavior.
                    FilledButton(
                        androidx.compose.foundation.d_2.b(7, buttonModifier, null, function, false),
                        sl.k_2.W(2131821283, composer), Color(4279308561L), Color.White, 0L, false, composer, 3456, 48
                    )
                }
            }
            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading LocalConfiguration ties this branch to configuration changes, so a
                    // resized or rotated screen recomposes it with the new width in dp.
                    val screenWidth = composer.consume(LocalConfiguration).screenWidthDp.toFloat()
                    // Item width derived from the screen width, recomputed only when the width changes
                    composer.startReplaceGroup(-1262495981)
                    val widthChanged = composer.changed(screenWidth)
                    var rememberedWidth = composer.rememberedValue()
                    if (widthChanged || rememberedWidth === empty) {
                        // For example, a 360 dp screen gives 360 × 0.612 − 45 = 175.32 dp.
                        rememberedWidth = Dp(screenWidth * 0.612f - 45)
                        composer.updateRememberedValue(rememberedWidth)
                    }
                    // Only the float value is kept. It feeds MineListContent and is also a
                    // remember key below, so a new width rebuilds the list content.
                    val itemWidth = (rememberedWidth as Dp).value
                    composer.endReplaceGroup()
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // Box layout node
                    val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(fillMaxSize)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                    val listModifier = androidx.compose.foundation.layout.a_2.p(Modifier, 0.0f, 0.0f, 0.0f, 40f, 7)
                    composer.startReplaceGroup(-904141421)
                    val mutableState = state as MutableState<*>
                    val stateChanged = composer.changed(mutableState)
                    val handler = data as MineEventHandler
                    val handlerChanged = stateChanged or composer.changedInstance(handler)
                    val itemModifier = callback as Modifier
                    // The list content is rebuilt when the state object, handler instance, item
                    // modifier or item width changes; all four checks run every time because of
                    // `or`.
                    val invalid = handlerChanged or composer.changed(itemModifier) or composer.changed(itemWidth)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        content = MineListContent(handler, itemModifier, itemWidth, mutableState)
                        composer.updateRememberedValue(content)
                    }
                    val function = content as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    ItemColumn(listModifier, null, null, false, null, null, null, false, function, composer, 6, 254)
                    val versionModifier = androidx.compose.foundation.layout.a_2.p(boxScope.a(Modifier, Alignment.BottomCenter), 0.0f, 0.0f, 0.0f, 16f, 7)
                    // Reading state.value here casts it to MineModel.MineBodyModel, so kind 7
                    // expects that model type; the read also subscribes this branch to state
                    // changes.
                    val versionName = (mutableState.value as MineModel.MineBodyModel).versionName
                    // A null versionName is formatted as an empty string rather than passed as
                    // null.
                    CaptionText(0, composer, versionModifier, sl.k_2.X(2131821191, arrayOf<Any>(versionName ?: ""), composer))
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any kind other than 0 to 7, including negative values, lands here. state
                    // must hold a MapScreenState, and each field read below casts the same value
                    // again.
                    val screenState: State<*> = state as MutableState<*>
                    val items = (screenState.value as MapScreenState).items
                    val markers = (screenState.value as MapScreenState).markers
                    val suggestions = (screenState.value as MapScreenState).suggestions
                    val title = (screenState.value as MapScreenState).title
                    val categories = (screenState.value as MapScreenState).categories
                    val header = (screenState.value as MapScreenState).header
                    val filters = (screenState.value as MapScreenState).filters
                    val viewModel = callback as MapViewModel
                    // data must be a l0.T_2 and callback a MapViewModel. The fields reach
                    // MapScreen in a different order than they were read, with header before
                    // title.
                    MapScreen(data as l0.T_2, viewModel, items, markers, suggestions, header, title, filters, categories, composer, 0)
                }
            }
        }
    }
}
