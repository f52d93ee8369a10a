/*
 * Provides seventeen composable content slots (cases 0 to 15 plus a default) as one three-argument
 * function object: the integer switchCase picks the branch, and the two captured values supply
 * that branch's data. Each call receives a scope or padding value, a SlotComposer and an integer
 * flags word. Every branch first uses the flags and composer.isSkipping() to decide whether to
 * skip the whole group, and renders otherwise. Callbacks are cached in the composer's remembered
 * slots and rebuilt only when a captured input changed or the slot still holds the empty marker.
 * Branches that lay out a box, row or column open a node, create or reuse it, push policy, locals,
 * key hash and modifier in that order, emit children, and close with endGroup(true).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.chat.startup

import actions.CapturedAction
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import animtext.AnimatedTextData
import base.BaseViews
import boost.BoostViewModel
import callbacks.BoundCallback
import caring.HiddenEvent
import caring.ShownEvent
import caring.VisibilityEvent
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.city.CitySelectParams
import common.CommonCells
import entrance.EntranceRegistry
import expand.ExpandController
import expand.ToggleAction
import ext.UiExtensions
import factories.ViewFactoryLambda
import feedback.FeedbackState
import feedback.FeedbackViewModel
import feedbackui.FeedbackViews
import graphics.ColorConstants
import graphics.Colors
import home.HomeViewModel
import homeactions.HomeAction
import icons.AppIcons
import invite.InviteViewModel
import kick.KickState
import labels.LabelViews
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.InsetPadding
import layout.LayoutHelpers
import layout.RowPolicies
import layout.RowScopeImpl
import measure.ScaleModes
import menu.MenuOption
import nameplate.NamePlates
import nav.Navigator
import node.NodeAppliers
import notice.NoticeInfo
import page.PageAction
import page.PageContent
import page.PageViewModel
import platform.Locals
import referral.ReferralUiState
import referral.ReferralViewModel
import referral.ThemeSettings
import resources.Painters
import rows.RowScopes
import runtime.MutableValue
import runtime.RuntimeHelpers
import runtime.SlotComposer
import runtime.SlotMarkers
import runtime.ValueHolder
import scope.ItemScope
import scope.ThemeConfig
import screens.SharedScreens
import search.SearchBox
import share.BoostShareCallback
import shared.SharedUi
import sheet.SheetState
import state.FullScreenState
import state.ScreenState
import state.TaskItem
import statepage.StatePages
import tabs.TabBarModel
import tabstate.TabSelection
import tagging.TagViewModel
import tags.TagViews
import text.TextComposables
import ticker.TickerConfig
import toolbar.Toolbars
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import unit.DensityScope
import unit.DpValue
import units.TextUnits
import vector.VectorPainters
import app.screen.currentLocals
import app.screen.endGroup
import app.screen.isSkipping

/**
 * Compose 层中所有结构相同的 FunctionN 单方法 lambda 合并为同一个类。
 * 通过 switchCase 区分不同的逻辑分支。
 */
class ComposeSwitchLambda(
    val switchCase: Int,
    val capture1: Any?,
    val capture2: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Secondary constructor that fixes switchCase to 1 and takes the captures in reverse order,
     * tracker first. Branch 1 casts capture1 to MutableValue and capture2 to AnalyticsTracker, so
     * the argument order lines up with those casts.
     */
    constructor(capture2: AnalyticsTracker, capture1: MutableValue) : this(1, capture1, capture2)

    /**
     * Every branch casts p2 to SlotComposer and p3 to Number, then reads an int flags word from
     * p3; the expected type of p1 differs per branch. A capture or argument of the wrong type, or
     * null where a non-null cast is used, fails at that cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Shared values are read once before dispatch and each branch uses only the ones it needs:
        // topStart for the box branches, rectShape for background modifiers, columnAlignment for
        // the column branches, and empty as the unfilled-slot marker in every remember check.
        val columnAlignment = Alignments.START
        val rectShape = Colors.RECT_SHAPE
        val topStart = Alignments.TOP_START
        val modifier = EmptyModifier.INSTANCE
        val empty = SlotMarkers.EMPTY
        // Dispatch on switchCase. Any value outside 0 to 15 runs the default branch, which expects
        // a HomeViewModel in capture1 and a MutableValue in capture2.
        when (switchCase) {
            // Branch 0 passes capture1's source (null when capture1 is null) and the tracker in
            // capture2 to PageContentScreen. It remembers nothing and opens no node of its own.
            0 -> {
                val scope = p1 as ColumnContentScope
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                // Skip test for branches that never ask the composer about p1. Masking with 0x11
                // gives 16 only when bit 4 is set and bit 0 is clear: flags 16 may skip if the
                // composer is skipping, while flags 17 masks to 17 and always renders.
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val inputParams = capture1 as CitySelectParams?
                    val kyChatListPageDelegate = capture2 as AnalyticsTracker?
                    SharedScreens.PageContentScreen(inputParams?.source, kyChatListPageDelegate, composer, 0)
                }
            }
            // Branch 1 renders a search bar whose text comes from the MutableValue in capture1 and
            // whose content slot is p1.
            1 -> {
                val content = p1 as Function2<*, *, *>
                val composer = p2 as SlotComposer
                var flags = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear, the caller gave no change information for
                // content, so the composer is asked: 4 means changed and 2 means unchanged. For
                // example, flags 16 with unchanged content becomes 18.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(content)) 4 else 2
                }
                // Masking with 0x13 gives 18 only when bits 1 and 4 are set and bit 0 is clear. So
                // 18 may skip, while 20 (content changed) masks to 16 and renders.
                if ((flags and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val textState: ValueHolder = capture1 as MutableValue
                    val text = textState.value as String?
                    composer.startGroup(1283168570)
                    val onCancelSearchPage = capture2 as AnalyticsTracker?
                    val changed = composer.changedInstance(onCancelSearchPage)
                    // The cancel action is cached in the next remembered slot and rebuilt only if
                    // the tracker instance changed or the slot still holds the empty marker. It
                    // captures the MutableValue itself, not the text read above, so it sees later
                    // values.
                    var onCancel = composer.nextRemembered()
                    if (changed || onCancel === empty) {
                        onCancel = CapturedAction(6, onCancelSearchPage, textState)
                        composer.updateRemembered(onCancel)
                    }
                    // Closes the group opened for the remembered callback before the search bar is
                    // emitted, so group starts and ends stay balanced.
                    composer.endGroup(false)
                    // flags shl 3 and 0x70 moves bits 1 and 2 into bits 4 and 5. Flags 18 becomes
                    // 144 and masks to 16; flags 20 becomes 160 and masks to 32.
                    SearchBox.SearchBar(text, content, onCancel as Function0<*>, composer, flags shl 3 and 0x70)
                }
            }
            // Branch 2 hosts a view built by a ViewFactoryLambda that captures the Context and the
            // ExoPlayer. The factory is remembered and replaced when either instance changes, so a
            // new player instance yields a new factory.
            2 -> {
                val paddingValues = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                // The same change-then-skip test as branch 1, written inline and asking about
                // paddingValues through changed rather than changedInstance. A reported change
                // sets bit 2, the mask then gives 16, and the branch renders.
                if (((if ((6 and flags) == 0) flags or (if (composer.changed(paddingValues)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipGroup()
                } else {
                    composer.startGroup(-572551769)
                    val context = capture1 as Context?
                    val contextChanged = composer.changedInstance(context)
                    val player = capture2 as ExoPlayer?
                    val changed = contextChanged or composer.changedInstance(player)
                    var factory = composer.nextRemembered()
                    if (changed || factory === empty) {
                        factory = ViewFactoryLambda(16, context, player)
                        composer.updateRemembered(factory)
                    }
                    composer.endGroup(false)
                    // The remembered factory and a modifier built from paddingValues go to the
                    // view-interop call; the remaining arguments are constants.
                    androidx.compose.ui.viewinterop.a_2.a(
                        factory as Function1<*, *>,
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, paddingValues),
                        null, composer, 0, 4
                    )
                }
            }
            // Branch 3 draws a clickable row holding a text and a collapse icon. Clicking runs a
            // ToggleAction built over the ExpandController and the MutableValue captures.
            3 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.b_2
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    composer.startGroup(-177842402)
                    val expandState = capture1 as ExpandController?
                    val expandChanged = composer.changedInstance(expandState)
                    val isShowInput = capture2 as MutableValue?
                    val changed = expandChanged or composer.changed(isShowInput)
                    var onToggle = composer.nextRemembered()
                    if (changed || onToggle === empty) {
                        onToggle = ToggleAction(expandState, isShowInput, 1)
                        composer.updateRemembered(onToggle)
                    }
                    composer.endGroup(false)
                    val clickable = androidx.compose.foundation.d_2.b(7, modifier, null, onToggle as Function0<*>, false)
                    // The row policy and materialized modifier are computed before startNode.
                    // After the node exists they are pushed in a fixed order: policy, locals, key
                    // hash, modifier.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.HORIZONTAL_START, Alignments.CENTER_VERTICALLY, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, clickable)
                    val factory = NodeAppliers.CONSTRUCTOR
                    // creates the layout node on first composition, reuses it afterwards
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, rowPolicy, NodeAppliers.SET_POLICY)
                    RuntimeHelpers.update(composer, locals, NodeAppliers.SET_LOCALS)
                    val setKeyHash = NodeAppliers.SET_KEY_HASH
                    // The key hash is written only on first insertion or when the value read from
                    // the slot table differs, so an unchanged hash triggers no update. Every
                    // node-building branch below repeats this step.
                    if (composer.inserting || composer.nextRemembered() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeAppliers.SET_MODIFIER)
                    // The text receives a modifier produced by RowScopes.weight with 1.0, and the
                    // icon follows it as the row's second child.
                    TextComposables.Text(
                        "\u6536\u8d77", RowScopes.weight(RowScopeImpl.INSTANCE, modifier, 1.0f), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
                    )
                    val icon = AppIcons.collapseIcon()
                    val scale = ScaleModes.FIT
                    val iconSize = 40f
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, iconSize, iconSize)
                    val center = Alignments.CENTER
                    BaseViews.PainterImage(
                        VectorPainters.painterFor(icon, composer), "collapse", iconModifier, center, scale, 1.0f, null,
                        composer, 25016, 0
                    )
                    // Closes the row node opened by startNode; the text and icon above are its
                    // children.
                    composer.endGroup(true)
                }
            }
            // Branch 4 renders a task button. Its click is a remembered CapturedAction over the
            // BoostViewModel and the share callback, rebuilt when either instance changes.
            4 -> {
                val taskItem = p1 as TaskItem
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    composer.startGroup(1195502127)
                    val boostViewModel = capture1 as BoostViewModel?
                    val viewModelChanged = composer.changedInstance(boostViewModel)
                    val onBoostShare = capture2 as BoostShareCallback?
                    val changed = viewModelChanged or composer.changedInstance(onBoostShare)
                    var onClick = composer.nextRemembered()
                    if (changed || onClick === empty) {
                        onClick = CapturedAction(11, boostViewModel, onBoostShare)
                        composer.updateRemembered(onClick)
                    }
                    composer.endGroup(false)
                    AppIcons.TaskButton(0, composer, onClick as Function0<*>)
                }
            }
            // Branch 5 builds the referral page: a toolbar, then a box holding the entrance view,
            // offset by the status bar height or the inner padding.
            5 -> {
                val innerPadding = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if (((if ((6 and flags) == 0) flags or (if (composer.changed(innerPadding)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipGroup()
                } else {
                    val density = composer.consume(Locals.DENSITY) as DensityScope
                    val context = composer.consume(LocalContext) as Context
                    // status bar height in px, 0 when the system resource is unavailable
                    val statusBarHeight = try {
                        // getIdentifier returns 0 when the dimension is not defined. The check
                        // maps that to a height of 0 instead of calling getDimensionPixelSize with
                        // an invalid id.
                        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                        if (identifier > 0) {
                            context.resources.getDimensionPixelSize(identifier)
                        } else {
                            0
                        }
                    } catch (e: Exception) {
                        0
                    }
                    val toolBarHeight = density.toDpValue(statusBarHeight)
                    var statusBarDp: DpValue? = DpValue(toolBarHeight)
                    // The negated comparison also turns NaN into null. If the pixel height
                    // converts to 0, statusBarDp becomes null and toolBarTopHeight falls back to
                    // innerPadding.topPadding().
                    if (!(toolBarHeight > 0.0f)) {
                        statusBarDp = null
                    }
                    val toolBarTopHeight = if (statusBarDp != null) statusBarDp.value else innerPadding.topPadding()
                    val viewModel = capture1 as ReferralViewModel
                    val state = RuntimeHelpers.collectAsValue(viewModel.uiState, composer)
                    val themeState = viewModel.theme
                    // The skin and dark flag come from the theme state. The resulting config is
                    // shared by the toolbar and the entrance view, so both follow the same theme.
                    val config = BaseViews.rememberThemeConfig(
                        (themeState.value as ThemeSettings).skin, (themeState.value as ThemeSettings).isDark, composer, 0
                    )
                    val title = (state.value as ReferralUiState).entrance.title
                    val themeDefaults = ThemeConfig.DEFAULTS
                    // capture2 is passed as the toolbar's UiModifier and again to
                    // ReferralEntranceView below.
                    Toolbars.ToolbarPage(title, true, config, capture2 as UiModifier?, null, null, composer, 560)
                    // The box's top value is toolBarTopHeight plus 10. For example, a status bar
                    // converting to 24 gives 34, and with no status bar and an inner top padding
                    // of 56 it gives 66.
                    val contentModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.c_2.c, 0.0f, toolBarTopHeight + 10, 0.0f, 0.0f, 13
                    )
                    val boxPolicy = Boxes.boxPolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, contentModifier)
                    val factory = NodeAppliers.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeAppliers.SET_POLICY)
                    RuntimeHelpers.update(composer, locals, NodeAppliers.SET_LOCALS)
                    val setKeyHash = NodeAppliers.SET_KEY_HASH
                    if (composer.inserting || composer.nextRemembered() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeAppliers.SET_MODIFIER)
                    UiExtensions.ReferralEntranceView(viewModel, capture2 as UiModifier?, config, composer, 512)
                    // Closes the box node; the entrance view is its only child.
                    composer.endGroup(true)
                }
            }
            // Branch 6 renders a TagList from the String in capture1 and the List in capture2. It
            // remembers nothing and opens no node of its own.
            6 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TagViews.TagList(
                        null, androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 0.0f, 10f, 0.0f, 7f, 5),
                        capture1 as String?, capture2 as List<*>?, composer, 0
                    )
                }
            }
            // Branch 7 shows a ticker with CROP scaling inside the inset area. Null items in the
            // AnimatedTextData become an empty list, but capture1 itself must be non-null because
            // the cast is non-null.
            7 -> {
                val innerPaddingValues = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if (((if ((6 and flags) == 0) flags or (if (composer.changed(innerPaddingValues)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipGroup()
                } else {
                    // The inset padding is applied first, and the modifier from c_2 is chained
                    // after it with then.
                    val finalModifier = androidx.compose.foundation.layout.a_2.k(modifier, innerPaddingValues)
                        .then(androidx.compose.foundation.layout.c_2.c)
                    val scale = ScaleModes.CROP
                    val tickerText = (capture1 as AnimatedTextData).items
                    SharedUi.TickerView(
                        finalModifier, scale, tickerText ?: emptyList<Any>(), null, null, null,
                        capture2 as TickerConfig?, composer, 48
                    )
                }
            }
            // Branch 8 draws the caring entrance only for a ShownEvent, passing its contentId and
            // items to the registered content with a background modifier. A HiddenEvent draws
            // nothing.
            8 -> {
                val innerPadding = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // A null capture1 matches neither event type and reaches the else arm, which
                    // throws NoWhenBranchMatchedException. Callers must therefore always supply an
                    // event.
                    val visibilityEvent = capture1 as VisibilityEvent?
                    when (visibilityEvent) {
                        is HiddenEvent -> {}
                        is ShownEvent -> {
                            val content = EntranceRegistry.CARING.content()
                            val contentId = visibilityEvent.contentId
                            val finalModifier = androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.c, ColorConstants.CARING_BACKGROUND, rectShape
                            )
                            val items = visibilityEvent.items
                            val alignment = Alignments.TOP_START
                            val contentFlags: Int = 24960
                            // The registered content gets capture2 as its Navigator together with
                            // the shown event's data, the background modifier and TOP_START
                            // alignment.
                            content.invoke(capture2 as Navigator?, contentId, finalModifier, items, alignment, composer, contentFlags)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Branch 9 wraps the invite entrance in a box whose modifier starts from capture1. The
            // same UiModifier carries the background and is also passed to InviteCellEntranceView.
            9 -> {
                val insetPagePadding = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val tagLineColor = ColorConstants.INVITE_BACKGROUND
                    val readyState = capture1 as UiModifier?
                    val finalModifier = androidx.compose.foundation.a_2.b(readyState, tagLineColor, rectShape)
                        .then(androidx.compose.foundation.layout.c_2.c)
                    val boxPolicy = Boxes.boxPolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, finalModifier)
                    val factory = NodeAppliers.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeAppliers.SET_POLICY)
                    RuntimeHelpers.update(composer, locals, NodeAppliers.SET_LOCALS)
                    val setKeyHash = NodeAppliers.SET_KEY_HASH
                    if (composer.inserting || composer.nextRemembered() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeAppliers.SET_MODIFIER)
                    SharedUi.InviteCellEntranceView(capture2 as InviteViewModel?, readyState, composer, 0)
                    composer.endGroup(true)
                }
            }
            // Branch 10 puts the floating name plate in a box. Its modifier applies insetsPadding,
            // chains the c_2 modifier, then adds innerPadding; the KickState comes from capture1
            // and the UiModifier from capture2.
            10 -> {
                val innerPadding = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                // The same inline change-then-skip test as branch 2, asking about innerPadding.
                if (((if ((6 and flags) == 0) flags or (if (composer.changed(innerPadding)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipGroup()
                } else {
                    val paddings = androidx.compose.foundation.layout.a_2.k(
                        LayoutHelpers.insetsPadding(modifier).then(androidx.compose.foundation.layout.c_2.c), innerPadding
                    )
                    val boxPolicy = Boxes.boxPolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, paddings)
                    val factory = NodeAppliers.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeAppliers.SET_POLICY)
                    RuntimeHelpers.update(composer, locals, NodeAppliers.SET_LOCALS)
                    val setKeyHash = NodeAppliers.SET_KEY_HASH
                    if (composer.inserting || composer.nextRemembered() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeAppliers.SET_MODIFIER)
                    NamePlates.FloatingCenterNamePlate(capture1 as KickState?, capture2 as UiModifier?, composer, 0)
                    composer.endGroup(true)
                }
            }
            // Branch 11 builds a menu from the MenuOption list in capture1. Each option becomes a
            // clickable column holding a row with an icon, a spacer and the label, followed by a
            // divider box except after the last option. An empty list emits nothing.
            11 -> {
                val scope = p1 as ColumnContentScope
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val options = capture1 as List<*>
                    options.forEachIndexed { index, any ->
                        val condition = any as MenuOption
                        composer.startGroup(5315394)
                        // Each option gets its own remembered click action, rebuilt when the
                        // onSelect callback or that option changes. CapturedAction 27 thus always
                        // pairs the current callback with the current option.
                        val onSelect = capture2 as Function1<*, *>?
                        val changed = composer.changed(onSelect) or composer.changed(condition)
                        var onClick = composer.nextRemembered()
                        if (changed || onClick === empty) {
                            onClick = CapturedAction(27, onSelect, condition)
                            composer.updateRemembered(onClick)
                        }
                        composer.endGroup(false)
                        val clickable = UiExtensions.clickableNoIndication(modifier, 0L, onClick as Function0<*>, 3)
                        val menuWidth = 155f
                        val itemModifier = androidx.compose.foundation.layout.c_2.n(clickable, menuWidth, 0.0f, 2)
                        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.VERTICAL_TOP, columnAlignment, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = composer.currentLocals()
                        val columnModifier = ModifierMaterializer.materialize(composer, itemModifier)
                        // The same factory and applier keys are reused for the nested row node
                        // opened below.
                        val factory = NodeAppliers.CONSTRUCTOR
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setPolicy = NodeAppliers.SET_POLICY
                        RuntimeHelpers.update(composer, columnPolicy, setPolicy)
                        val setLocals = NodeAppliers.SET_LOCALS
                        RuntimeHelpers.update(composer, columnLocals, setLocals)
                        val setKeyHash = NodeAppliers.SET_KEY_HASH
                        if (composer.inserting || composer.nextRemembered() != columnKeyHash) {
                            v1_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        val setModifier = NodeAppliers.SET_MODIFIER
                        RuntimeHelpers.update(composer, columnModifier, setModifier)
                        // The row modifier is built while the column node is still open, so the
                        // row becomes a child of that column.
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.e(modifier, 48f), 16f, 0.0f, 2
                        )
                        val centerVertically = Alignments.CENTER_VERTICALLY
                        val rowPolicy = RowPolicies.rowPolicy(Arrangements.HORIZONTAL_START, centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocals()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.update(composer, rowPolicy, setPolicy)
                        RuntimeHelpers.update(composer, rowLocals, setLocals)
                        if (composer.inserting || composer.nextRemembered() != rowKeyHash) {
                            v1_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        RuntimeHelpers.update(composer, rowMaterialized, setModifier)
                        // Selected options show selectedIcon and selectedLabel; the others show
                        // icon and label. The choice is made again on every pass through this
                        // item.
                        BaseViews.PainterImage(
                            Painters.painterResource(if (!condition.selected) condition.icon else condition.selectedIcon, composer, 0),
                            null, androidx.compose.foundation.layout.c_2.i(modifier, 20f), null, null, 0.0f, null,
                            composer, 432, 120
                        )
                        LayoutHelpers.Spacer(composer, androidx.compose.foundation.layout.c_2.m(modifier, 4f))
                        TextComposables.Text(
                            SharedUi.stringResource(if (!condition.selected) condition.label else condition.selectedLabel, composer),
                            null, Colors.colorOf(4279308561L), TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                        // Closes the row node; the column node stays open so the divider is added
                        // inside it.
                        composer.endGroup(true)
                        composer.startGroup(1279765793)
                        // divider between items, none after the last one
                        if (index < options.size - 1) {
                            // With three options, index < 2 holds for indices 0 and 1 only, so
                            // exactly two dividers are drawn.
                            Boxes.emptyBox(
                                androidx.compose.foundation.layout.c_2.n(
                                    androidx.compose.foundation.a_2.b(
                                        androidx.compose.foundation.layout.c_2.e(
                                            androidx.compose.foundation.layout.a_2.n(modifier, 12f, 0.0f, 2), 0.5f
                                        ),
                                        Colors.colorOf(4293980663L), rectShape
                                    ),
                                    menuWidth, 0.0f, 2
                                ),
                                composer, 6
                            )
                        }
                        // The divider group is opened and closed even when no divider is drawn, so
                        // every item has the same group sequence. endGroup(true) then closes the
                        // item's column node.
                        composer.endGroup(false)
                        composer.endGroup(true)
                    }
                }
            }
            // Branch 12 renders a tips cell for the SheetState in capture1. Its icon click is a
            // BoundCallback over capture2, remembered and rebuilt only when that callback changes.
            12 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.b_2
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    composer.startGroup(22091210)
                    val eventCallback = capture2 as Function1<*, *>?
                    val changed = composer.changed(eventCallback)
                    var onIconClick = composer.nextRemembered()
                    if (changed || onIconClick === empty) {
                        onIconClick = BoundCallback(8, eventCallback)
                        composer.updateRemembered(onIconClick)
                    }
                    composer.endGroup(false)
                    val state = capture1 as SheetState?
                    CommonCells.TipsCell(null, state, onIconClick as Function0<*>, composer, 0)
                }
            }
            // Branch 13 shows a state page in a box whose top value is paddingValues' top, or 0
            // when the current screen state is FullScreenState. A null state is not
            // FullScreenState and so gets the padding.
            13 -> {
                val paddingValues = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if (composer.changed(paddingValues)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipGroup()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val models: ValueHolder = capture1 as MutableValue
                    val contentModifier = androidx.compose.foundation.layout.a_2.p(
                        fillModifier, 0.0f,
                        if ((models.value as ScreenState?) !is FullScreenState) paddingValues.topPadding() else 0f,
                        0.0f, 0.0f, 13
                    )
                    val boxPolicy = Boxes.boxPolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, contentModifier)
                    val factory = NodeAppliers.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeAppliers.SET_POLICY)
                    RuntimeHelpers.update(composer, locals, NodeAppliers.SET_LOCALS)
                    val setKeyHash = NodeAppliers.SET_KEY_HASH
                    if (composer.inserting || composer.nextRemembered() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeAppliers.SET_MODIFIER)
                    // The state is read again after the node opens, so the same MutableValue
                    // drives both the box offset and the StatePage content.
                    val screenState = models.value as ScreenState?
                    composer.startGroup(-1133872502)
                    val pageViewModel = capture2 as PageViewModel?
                    val changed = composer.changedInstance(pageViewModel)
                    var onClickContent = composer.nextRemembered()
                    if (changed || onClickContent === empty) {
                        // The click action and the content lambda both wrap the same
                        // PageViewModel. Only the click action is cached under this group and
                        // keyed on the view model instance.
                        onClickContent = PageAction(pageViewModel, 1)
                        composer.updateRemembered(onClickContent)
                    }
                    composer.endGroup(false)
                    StatePages.StatePage(
                        screenState, onClickContent as Function0<*>, null, null, null, null, null, null, null,
                        ComposableLambdas.remember(179624883, PageContent(pageViewModel, 1), composer),
                        composer, 805306368, 508
                    )
                    composer.endGroup(true)
                }
            }
            // Branch 14 renders a SwitchTag from the String in capture2's MutableValue and the
            // TagViewModel in capture1. It opens no groups of its own.
            14 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.b_2
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val state = capture2 as MutableValue
                    LabelViews.SwitchTag(state.value as String?, capture1 as TagViewModel?, composer, 0)
                }
            }
            // Branch 15 lays out the feedback page in a column with VERTICAL_SPACED arrangement
            // over a light background. The modifier receives 20 and paddingValues' top plus 100,
            // so a top padding of 56 passes 156.
            15 -> {
                val paddingValues = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if (composer.changed(paddingValues)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipGroup()
                } else {
                    val contentModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(modifier, Colors.colorOf(4294309365L), rectShape),
                        20f, paddingValues.topPadding() + 100
                    )
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.VERTICAL_SPACED, columnAlignment, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, contentModifier)
                    val factory = NodeAppliers.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, columnPolicy, NodeAppliers.SET_POLICY)
                    RuntimeHelpers.update(composer, locals, NodeAppliers.SET_LOCALS)
                    val setKeyHash = NodeAppliers.SET_KEY_HASH
                    if (composer.inserting || composer.nextRemembered() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeAppliers.SET_MODIFIER)
                    // The four fields are read through separate casts of feedbackState.value. The
                    // value must be a non-null FeedbackState, or the first cast fails before
                    // FeedbackPageContent runs.
                    val feedbackState: ValueHolder = capture2 as MutableValue
                    val content = (feedbackState.value as FeedbackState).content
                    val types = (feedbackState.value as FeedbackState).types
                    val options = (feedbackState.value as FeedbackState).options
                    val attachments = (feedbackState.value as FeedbackState).attachments
                    FeedbackViews.FeedbackPageContent(
                        capture1 as FeedbackViewModel?, content, types, options, attachments, composer, 0
                    )
                    composer.endGroup(true)
                }
            }
            else -> {
                // Default branch: a box holding the center tab bar, built from HomeViewModel tabs
                // and the selection in capture2, plus a notice dialog when showNotice is true.
                val contentPadding = p1 as InsetPadding
                val composer = p2 as SlotComposer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val boxPolicy = Boxes.boxPolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeAppliers.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeAppliers.SET_POLICY)
                    RuntimeHelpers.update(composer, locals, NodeAppliers.SET_LOCALS)
                    val setKeyHash = NodeAppliers.SET_KEY_HASH
                    if (composer.inserting || composer.nextRemembered() != keyHash) {
                        v1_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeAppliers.SET_MODIFIER)
                    // A new TabBarModel is constructed each time this branch renders; it is not
                    // remembered.
                    val pagePlaceText = TabBarModel()
                    val pageCenterTabBar = (capture2 as MutableValue).value as TabSelection?
                    val label = capture1 as HomeViewModel
                    BaseViews.CenterTabBar(pagePlaceText, "index", pageCenterTabBar, true, label.tabs.value as List<*>?, composer, 3632, 0)
                    // This group is opened whether or not the notice shows, so only its contents
                    // change when the dialog appears or disappears.
                    composer.startGroup(-116337825)
                    // showNotice.value is cast to a non-null Boolean, so a null value fails here
                    // instead of hiding the notice.
                    if (label.showNotice.value as Boolean) {
                        val notice = label.notice
                        val title = (notice.value as NoticeInfo).title
                        val message = (notice.value as NoticeInfo).message
                        composer.startGroup(-116331049)
                        val changed = composer.changedInstance(label)
                        var onDismiss = composer.nextRemembered()
                        if (changed || onDismiss === empty) {
                            // The dismiss action wraps the HomeViewModel and is rebuilt only when
                            // that instance changes or the slot is empty.
                            onDismiss = HomeAction(label, 6)
                            composer.updateRemembered(onDismiss)
                        }
                        composer.endGroup(false)
                        // The title and message were read before the group. The confirm, cancel,
                        // image and link values come from separate reads of notice.value at call
                        // time.
                        SharedScreens.NoticeDialog(
                            title, false, message, null, onDismiss as Function0<*>,
                            (notice.value as NoticeInfo).confirmLabel, (notice.value as NoticeInfo).cancelLabel,
                            (notice.value as NoticeInfo).imageUrl, (notice.value as NoticeInfo).linkUrl,
                            composer, 0, 10
                        )
                    }
                    composer.endGroup(false)
                    // Closes the box node holding the tab bar and the optional dialog.
                    composer.endGroup(true)
                }
            }
        }
    }
}
