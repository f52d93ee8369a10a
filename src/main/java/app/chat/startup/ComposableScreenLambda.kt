/*
 * Renders one of five Compose bodies chosen by kind: kind 0 builds the city selector column with
 * its location bar and an optional location-failure tip, 1 wraps home content in a visibility
 * layout, 2 shows the country privacy dialog, 3 draws the submit button, and any other kind lays
 * out a side badge and a status dot. The four untyped constructor values are cast differently per
 * kind, so the caller must pass the types that kind expects or the cast throws. Each body runs the
 * same skip check, emits layout nodes by hand through the composer, and keeps click handlers in
 * remembered slots that are rebuilt only when a captured input changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.chat.startup

import account.profile.edit.EditProfileViewModel
import account.profile.edit.SubmitAction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.R
import app.actions.ActionLambda
import app.badge.SideState
import app.badge.StateValue
import chat.card.compose.CardAlignment
import app.chat.compose.ChatComposeHelpers
import app.chat.compose.CountryDialogs
import app.chat.dialog.CountryViewModel
import app.chat.ui.ComposeUtils
import app.chat.util.ChatUtils
import app.chat.util2.CommonUtils
import app.content.ContentState
import app.geometry.UiHelpers
import app.layout.VisibilityLayouts
import app.log.Logger2
import app.map2.ComposableContentLambda
import app.res.ResourceHelpers
import app.status.StatusController
import app.ui.util.ViewHelpers
import app.widget.CursorColumnUtils
import chatvideo.Context2
import com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams
import com.ok.intl.login.settings.account.EditProfileParams
import home.HomePageStatus
import kotlinx.coroutines.CoroutineScope
import ok.feature.lambda.SwitchThunk

/**
 * Expected values per kind: 0 takes an AnalyticsTracker, a Context, a location string and a
 * MutableState of PageListSelectorState; 1 a StatusController, a HomePageStatus, a Modifier and a
 * ContentState; 2 dialog params, a CoroutineScope, a CountryViewModel and a List; 3 a scope,
 * EditProfileParams, an EditProfileViewModel and a MutableState<Boolean>; any other kind a
 * StateValue, a CardAlignment, a nullable Boolean and a nullable click lambda.
 */
class ComposableScreenLambda(val primary: Any?, val context: Any?, val text: Any?, val state: Any?, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The low two bits of changed equal 2 when the caller reports no parameter change,
                // so with changed = 6 (6 and 3 = 2) and a skipping composer the whole body is
                // skipped; with changed = 1 it runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column holding the selector sections
                    val columnModifier = Modifier.padding(bottom = 45.dp).fillMaxSize()
                    // The column stacks its children from the top and aligns them to the start
                    // edge, inside 45 dp of bottom padding.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // Materializing resolves composed modifiers against the current composition
                    // locals before they are set on the node.
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on later passes the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when inserting or when it differs from the
                    // last stored one, so an unchanged policy or modifier is not reapplied.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    // Each child reads selectorState.value during composition, which subscribes
                    // this scope to recompose whenever the state is replaced.
                    val selectorState = state as MutableState<PageListSelectorState>
                    val tracker = primary as AnalyticsTracker
                    ViewHelpers.SelectorHeader(selectorState.value, tracker, composer, 0)
                    ChatUtils.SearchField(tracker, composer, 0)
                    Logger2.HistorySection(selectorState.value, composer, 0)
                    ChatComposeHelpers.CityList(selectorState.value, tracker, composer, 0)
                    ChatComposeHelpers.SearchResults(selectorState.value, tracker, composer, 0)
                    ChatComposeHelpers.ParentTabs(selectorState.value, tracker, composer, 0)
                    val currentState = selectorState.value
                    composer.startReplaceGroup(-1756130762)
                    val trackerChanged = composer.changedInstance(tracker)
                    val hostContext = context as Context?
                    val contextChanged = trackerChanged or composer.changedInstance(hostContext)
                    val locationText = text as String?
                    val invalid = contextChanged or composer.changed(locationText)
                    var onLocationClick = composer.rememberedValue()
                    // rememberedValue returns Composer.Empty on first composition, so the handler
                    // is built once and then rebuilt only when tracker, context or text changes.
                    if (invalid || onLocationClick === Composer.Empty) {
                        onLocationClick = ActionLambda(tracker, hostContext, locationText, 2)
                        composer.updateRememberedValue(onLocationClick)
                    }
                    composer.endReplaceGroup()
                    ViewHelpers.LocationBar(currentState, onLocationClick as () -> Unit, composer, 0)
                    // Closing the column here makes the failure box below a sibling of the column
                    // in the caller's layout, not one of its children.
                    composer.endNode()
                    // The replace group keeps the slot layout stable when showLocationFailUi
                    // toggles between passes.
                    composer.startReplaceGroup(-1756101318)
                    if (selectorState.value.showLocationFailUi) {
                        // Full-size box for the location failure tip
                        val failPolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomCenter, false)
                        val failKeyHash = composer.compoundKeyHash
                        val failLocals = composer.currentCompositionLocalMap
                        val failMaterialized = composer.materialize(Modifier.fillMaxSize())
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(failPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(failLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(failKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(failMaterialized, ComposeUiNode.SetModifier)
                        CommonUtils.LocationFailTip(0, composer)
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // isActive is read on each recomposition and passed to VisibleContent as its
                    // visibility flag.
                    val active = (primary as StatusController).isActive()
                    val contentState = state as ContentState
                    val pageStatus = context as HomePageStatus
                    val modifier = text as Modifier
                    // composableLambda keeps one tracked lambda instance per key across
                    // recompositions and updates its body, so VisibleContent receives a stable
                    // content lambda.
                    VisibilityLayouts.VisibleContent(48, composer, composableLambda(composer, -696513416, true, ComposableContentLambda(pageStatus, modifier, contentState, 5)), active)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1966889143)
                    val params = primary as ConfirmDialogParams?
                    val paramsChanged = composer.changed(params)
                    val scope = context as CoroutineScope?
                    val scopeChanged = paramsChanged or composer.changedInstance(scope)
                    val viewModel = text as CountryViewModel?
                    val invalid = scopeChanged or composer.changedInstance(viewModel)
                    var onConfirm = composer.rememberedValue()
                    if (invalid || onConfirm === Composer.Empty) {
                        onConfirm = ActionLambda(params, scope, viewModel, 6)
                        composer.updateRememberedValue(onConfirm)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1966882710)
                    // The dismiss handler is keyed only on scope and view model, so new params
                    // alone do not rebuild it.
                    val dismissInvalid = composer.changedInstance(scope) or composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === Composer.Empty) {
                        onDismiss = SwitchThunk(24, scope, viewModel)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    CountryDialogs.CountryPrivacyDialog(onConfirm as () -> Unit, onDismiss as () -> Unit, state as List<*>, composer, 0)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.navigationBarsPadding()
                    // The state object itself, not its value, goes to SubmitAction and is not a
                    // remember key, so flipping the flag does not rebuild the submit handler.
                    val enabledState = state as MutableState<Boolean>
                    val enabled = enabledState.value
                    composer.startReplaceGroup(-74472135)
                    val scope = primary as CoroutineScope?
                    val scopeChanged = composer.changedInstance(scope)
                    val params = context as EditProfileParams?
                    val paramsChanged = scopeChanged or composer.changedInstance(params)
                    val viewModel = text as EditProfileViewModel?
                    val invalid = paramsChanged or composer.changedInstance(viewModel)
                    var onSubmit = composer.rememberedValue()
                    if (invalid || onSubmit === Composer.Empty) {
                        onSubmit = SubmitAction(scope, params, viewModel, enabledState)
                        composer.updateRememberedValue(onSubmit)
                    }
                    composer.endReplaceGroup()
                    // With enabled false, clickable ignores taps; the background color is picked
                    // from the same flag, one color when enabled and another when disabled.
                    CursorColumnUtils.PrimaryButton(
                        modifier.clickable(enabled = enabled, onClick = onSubmit as () -> Unit),
                        ResourceHelpers.stringOf(R.string.im_chat_send, composer),
                        Color(if (enabledState.value) 4279308561L else 4292269782L),
                        Color.White, 0L, false, composer, 3072, 48
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer box holding the side badge and the status dot
                    val outerModifier = Modifier.fillMaxWidth()
                    // The outer box spans the full width and stacks the badge and the dot with
                    // top-start default alignment.
                    val outerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = composer.materialize(outerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(outerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(outerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(outerMaterialized, ComposeUiNode.SetModifier)
                    // BoxScopeInstance supplies the align modifier for the children of the outer
                    // box.
                    val boxScope = BoxScopeInstance
                    composer.startReplaceGroup(558859185)
                    val badgeState = primary as StateValue
                    // The side badge is emitted only when the badge position is SIDE; otherwise
                    // only the optional dot is drawn.
                    if (badgeState.position() == SideState.SIDE) {
                        val padded = Modifier.padding(horizontal = 8.dp)
                        val ordinal = (context as CardAlignment).ordinal
                        // Alignment follows the CardAlignment ordinal: 0 gives CenterStart, 1
                        // gives CenterEnd, and any later ordinal, such as 2, gives Center.
                        val sideAlignment = if (ordinal != 0) (if (ordinal != 1) Alignment.Center else Alignment.CenterEnd) else Alignment.CenterStart
                        val sideModifier = with(boxScope) { padded.align(sideAlignment) }
                        val sidePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val sideKeyHash = composer.compoundKeyHash
                        val sideLocals = composer.currentCompositionLocalMap
                        val sideMaterialized = composer.materialize(sideModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(sidePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(sideLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(sideKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(sideMaterialized, ComposeUiNode.SetModifier)
                        composer.startReplaceGroup(673259358)
                        // A null state means the caller gave no click handler.
                        var onClick = state as (() -> Unit)?
                        if (onClick == null) {
                            // Fall back to a remembered default click handler
                            composer.startReplaceGroup(673260102)
                            var cached = composer.rememberedValue()
                            // The default handler has no keys, so it is created on first
                            // composition and kept for the life of this slot.
                            if (cached === Composer.Empty) {
                                cached = Context2(4)
                                composer.updateRememberedValue(cached)
                            }
                            onClick = cached as () -> Unit
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                        ComposeUtils.SideBadge(badgeState, onClick, composer, 0)
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(558895687)
                    // A null Boolean omits the status dot entirely; a non-null value is drawn at
                    // the bottom end with 4 dp horizontal padding.
                    val dotState = text as Boolean?
                    if (dotState != null) {
                        val dotModifier = with(boxScope) { Modifier.padding(horizontal = 4.dp).align(Alignment.BottomEnd) }
                        val dotPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val dotKeyHash = composer.compoundKeyHash
                        val dotLocals = composer.currentCompositionLocalMap
                        val dotMaterialized = composer.materialize(dotModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(dotPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(dotLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(dotKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(dotMaterialized, ComposeUiNode.SetModifier)
                        UiHelpers.StatusDot(0, composer, null, dotState)
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the outer box opened before the badge and dot groups.
                    composer.endNode()
                }
            }
        }
    }
}
