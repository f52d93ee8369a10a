/*
 * Holds static UI and utility helpers for chat, search and login views, with composables written
 * directly against a Composer. Each composable opens a restart group and folds its changed flags
 * and fresh comparisons into a dirty mask with one three-bit slot per parameter. It skips when
 * every slot reads unchanged; otherwise it remembers callbacks and effects, emits layout nodes and
 * stores a restart block holding its arguments. Groups must close in the order they open.
 * StageNavigationHost feeds LoadStateContent, ItemList draws ClickableItem rows and LoginAgreement
 * draws ProtocolText, while the rest parse font settings, build typefaces, check indices, compute
 * touch centroids and run channel-config database calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import app.chat.SwitchLambda as ViewModelAction
import app.router.ComposeCallAdapter
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.WithAlignmentLineElement
import platform.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import animation.AnimationHelpers
import animationdata.AnimationComposition
import assets.AssetSpec
import app.login.policy.AuthViewModel
import authrestart.AuthViewModelRestart
import bringintoview.StringUtils
import app.carrier.CarrierViewModel
import channelconfig.ChannelConfigCallable
import channelconfig.ChannelConfigClearTask
import chat.channelconfig.ChannelConfigDao
import chat.channelconfig.ChannelConfigEntity
import channeldb.ChannelConfigUpsertTask
import chat.ChatComposableCalls as ChatComposables
import app.chat.retry.ChatViewModel as ChatRetryViewModel
import chatretry.ScrollToBottomEffect
import chatview.ChatViewModel
import chatview.ScreenState
import clickabletext.ClickableTexts
import com.facebook.react.bridge.ReadableArray
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.login.passport.model.LoginPageConfig
import app.talk.compose.ComposerIntLambda
import composeutil.ComposeUtils
import contexttask.ContextTask
import conversation.ConversationStatus
import coroutines.CoroutineBuilders
import app.notify.Job
import app.delay.DelayedFlagResetCoroutine
import app.bottomsheet.DispatchLambda
import app.dispatch9.LambdaDispatcher
import drawing.DrawTarget
import app.io.RuntimeBase
import factories.ComposeFactories
import flowstate.FlowStates
import focus.FocusManager
import font.TextStyle
import font.BOLD
import geometry.Offset
import geometry.Rect
import geometry.Size2
import androidx.compose.foundation.gestures.ScrollableState as ScaffoldLayout
import gestures.ScrollOrientation
import gestures.TextStyleSpec
import graphics.Color2
import graphics.Color3
import groups.GroupHelpers
import helpers.SharedHelpers
import interaction.Bundle2
import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl
import koin.KoinScopes
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Alignment
import layout.BoxLayout
import layout.ColumnLayout
import layout.LayoutModifiers
import layout.RowLayout
import layout.RowScopeImpl
import lazylist.LazyListState
import lifecycle.LifecycleLocals
import ui.state.CategoriesFailed
import ui.state.ContentLambda
import loadstate.EmptyContent
import loadstate.EmptyState
import ui.state.ErrorInfo
import ui.state.ErrorState
import ui.state.LoadedState
import ui.state.LoadingState
import loadstate.PointerBlocker
import ui.state.UiState
import loadstate.UnavailableState
import sync.lock.MutexWithLockLambda
import login.AuthInitEffect
import login.EmailInputAction
import login.EmailVerificationViewModel
import login.LoginScreenContentLambda as LoginScreenContent
import login.VerificationEffect
import app.login6.LoginScreenState as LoginUiState
import material.ColorScheme
import material.ColorSchemeLocals
import material.Dividers
import material.Scaffolds
import material.Texts
import material.Typography
import material.TypographyLocals
import measure.AlignmentLines
import localization.MessageContent
import messagerestart.MessageRestart
import misc.AppUtils
import mischelpers.MiscHelpers
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierMaterializer
import navbar.NavigationBarOptions
import login.EmailNextAction as ResultAction0
import node.UiNodeOps
import app.emoji.NullableAction
import overscroll.EdgeOverscroll
import overscroll.NoOverscroll
import overscroll.OverscrollEffect
import overscroll.ScrollClip
import overscroll.SessionStateSpec
import overscroll.WindowInsets2
import pages.AppUtils2
import painter.PainterResources
import ok.feature.lambda.ParamsLambda
import ok.feature.lambda.SwitchLambda
import platform.CompositionLocal
import pointer.PointerInputModifiers
import login.PolicyToggleAction
import progress.ProgressImageRestart
import res.StringResources
import app.util5.ReactUtils
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerConstants
import runtime.Effects
import runtime.MutableState
import runtime.RuntimeToken
import app.coroutine.internal.CoroutineContextHolder
import scopes.ScopeModifiers
import app.screen.AppScreensCalls as AppScreensKt
import app.screen.endGroup
import app.screen.currentCompositionLocalMap
import app.screen.changedInt
import app.screen.changedBoolean
import app.screen.block
import app.screen.updateBlock
import app.screen.changedLong
import app.screen.changedDouble
import text.appendText
import overscroll.effectModifier
import geometry.x
import geometry.y
import geometry.width
import geometry.height
import text.popLast
import material.labelStyle
import material.secondaryText
import search.SearchItem
import search.SearchItemClick
import search.SearchItemRestart
import search.SearchListRestart
import privacy.ComposeSlotLambda
import app.compose.lambda2.StreamButtonContent
import app.flash.StringConcatHelper
import sync.Mutex
import text.AnnotatedStringBuilder
import text.AnnotatedStrings
import text.MutableRange
import text.annotations
import text.styleStack
import text.text
import text.RichTextStyle
import text.SpanStyle
import map.location.TextLabelLambda
import textstyle.TextAlign
import textstyle.TextDecorations
import app.geometry.UiHelpers
import ui.unit.LayoutDirection
import units.Logger2
import auth.state.EmailVerificationState as VerificationState
import viewmodelowner.ViewModelOwners
import work.MiscUtils
import app.core.WorkSpec
import work.WorkSpecId

abstract class ChatComposeUtils {
    /**
     * The companion has no fields, so nothing here keeps state between calls; composables take the
     * Composer and their changed flags as explicit trailing parameters.
     */
    companion object {
        /**
         * Runs two database calls in sequence through ReactUtils.executeInTransaction: the first
         * with the ids of every entity in the list and last argument 0, the second with every
         * entity's childIds flattened into one list and last argument 1. For entities A (id 1,
         * children [5, 6]) and B (id 2, children [7]) that means [1, 2] and then [5, 6, 7]. An
         * empty list still makes both calls, with empty id lists. The database is cast to
         * ChatDatabase_Impl, so a DAO backed by another database type throws ClassCastException.
         */
        @JvmStatic
        suspend fun deleteCachedItems(dao: ChannelConfigDao, list: ArrayList<ChannelConfigEntity>) {
            val ids = list.map { it.id }
            ReactUtils.executeInTransaction(dao.database as ChatDatabase_Impl, ChannelConfigCallable(dao, ids, 0))
            val childIds = list.flatMap { it.childIds }
            ReactUtils.executeInTransaction(dao.database as ChatDatabase_Impl, ChannelConfigCallable(dao, childIds, 1))
        }

        /**
         * Starts a coroutine in scope whose body is function wrapped together with mutex in a
         * MutexWithLockLambda, and returns the resulting Job. The cast to suspend () -> Unit
         * succeeds at run time because on the JVM a suspend lambda without parameters is a
         * one-argument function taking a Continuation, which matches the declared
         * (Continuation<Unit>) -> Any? type.
         */
        @JvmStatic
        fun launchInScope(
            scope: CoroutineContextHolder,
            mutex: Mutex,
            function: (Continuation<Unit>) -> Any?
        ): Job = CoroutineBuilders.launch(
            scope,
            null,
            null,
            MutexWithLockLambda(mutex, function as suspend () -> Unit, null),
            3
        )

        /**
         * Sets the view model's start padding to ScreenState.ZERO; resetPaddingEnd and
         * resetPaddingBottom do the same for their edges, and no helper in this class resets the
         * top edge.
         */
        @JvmStatic
        fun resetPaddingStart(viewModel: ChatViewModel) {
            viewModel.setPaddingStart(ScreenState.ZERO)
        }

        /**
         * Maps a style name to an int: "italic" gives 2, "normal" gives 0, and null or any other
         * string gives -1, so a caller can tell an unset style from a real one. The comparison is
         * exact and case-sensitive, so "Italic" and "oblique" both return -1.
         */
        @JvmStatic
        fun parseFontStyle(s: String?): Int {
            if (s != null) {
                if ("italic" == s) {
                    return 2
                }
                if ("normal" == s) {
                    return 0
                }
            }
            return -1
        }

        /**
         * Turns an array of named font variants into a comma-separated list of quoted four-letter
         * OpenType feature tags. Input order is kept, unknown names and null entries are dropped,
         * and duplicates are kept. For example ["small-caps", "bogus", "tabular-nums"] gives
         * "'smcp', 'tnum'". A null or empty array returns null rather than a string.
         */
        @JvmStatic
        fun toFontFeatureSettings(array: ReadableArray?): String? {
            if (array != null && array.size() != 0) {
                val features = ArrayList<String>()
                for (i in 0 until array.size()) {
                    val string = array.getString(i)
                    if (string != null) {
                        when (string) {
                            "stylistic-eight" -> features.add("'ss08'")
                            "stylistic-eighteen" -> features.add("'ss18'")
                            "stylistic-eleven" -> features.add("'ss11'")
                            "stylistic-fifteen" -> features.add("'ss15'")
                            "stylistic-five" -> features.add("'ss05'")
                            "stylistic-four" -> features.add("'ss04'")
                            "stylistic-fourteen" -> features.add("'ss14'")
                            "stylistic-nine" -> features.add("'ss09'")
                            "stylistic-nineteen" -> features.add("'ss19'")
                            "stylistic-one" -> features.add("'ss01'")
                            "stylistic-seven" -> features.add("'ss07'")
                            "stylistic-seventeen" -> features.add("'ss17'")
                            "stylistic-six" -> features.add("'ss06'")
                            "stylistic-ten" -> features.add("'ss10'")
                            "stylistic-thirteen" -> features.add("'ss13'")
                            "stylistic-three" -> features.add("'ss03'")
                            "stylistic-twelve" -> features.add("'ss12'")
                            "stylistic-twenty" -> features.add("'ss20'")
                            "stylistic-two" -> features.add("'ss02'")
                            "stylistic-sixteen" -> features.add("'ss16'")
                            "small-caps" -> features.add("'smcp'")
                            "tabular-nums" -> features.add("'tnum'")
                            "oldstyle-nums" -> features.add("'onum'")
                            "proportional-nums" -> features.add("'pnum'")
                            "lining-nums" -> features.add("'lnum'")
                        }
                    }
                }
                // Reached for any non-empty array, so an array holding only unknown names still
                // returns a joined string with no entries instead of null.
                return TextUtils.join(", ", features)
            }
            return null
        }

        /**
         * Accepts the nine hundreds from "100" to "900" plus the keywords "normal" (400) and
         * "bold" (700), and returns the numeric weight. Anything else, including null, "bolder",
         * "lighter" or "450", returns -1, and the match is exact, so " 700" with a leading space
         * fails as well.
         */
        @JvmStatic
        fun parseFontWeight(s: String?): Int {
            if (s != null) {
                when (s) {
                    "normal", "400" -> return 400
                    "100" -> return 100
                    "200" -> return 200
                    "300" -> return 300
                    "500" -> return 500
                    "600" -> return 600
                    "700", "bold" -> return 700
                    "800" -> return 800
                    "900" -> return 900
                }
            }

            return -1
        }

        /**
         * Builds a scrollable modifier: it clips along the scroll axis, attaches an overscroll
         * effect taken from the composition, and passes everything with an adjusted reverse flag
         * to androidx.compose.foundation.gestures.b_2.b. Bit 0x40 of defaultsMask marks
         * bringIntoViewSpec as defaulted, and in that case null is passed instead of the argument.
         */
        @JvmStatic
        fun scrollableWithDirection(
            modifier: Modifier,
            state: ScaffoldLayout?,
            orientation: ScrollOrientation?,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingBehavior: TextStyleSpec?,
            interactionSource: Bundle2?,
            bringIntoViewSpec: StringUtils?,
            composer: Composer,
            defaultsMask: Int
        ): Modifier {
            val spec = if ((defaultsMask and 0x40) != 0) null else bringIntoViewSpec
            // The value of the composition local AndroidCompositionLocals_androidKt.b is cast to
            // Context; it is one of the two keys of the remembered overscroll effect below.
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val overscrollConfig = composer.consume(WindowInsets2.LOCAL) as SessionStateSpec?
            val overscrollEffect: OverscrollEffect
            // Each branch opens its own replace group with a distinct key, so when the config
            // switches between null and non-null the remembered EdgeOverscroll slot is dropped or
            // created cleanly instead of being read by the other branch.
            if (overscrollConfig != null) {
                composer.startReplaceGroup(1586021609)
                val invalid = composer.changed(context) or composer.changed(overscrollConfig)
                var remembered = composer.rememberedValue()
                // A new EdgeOverscroll is built on first composition or when either the context or
                // the config changes; otherwise the remembered one is reused across
                // recompositions.
                if (invalid || remembered === ComposerConstants.EMPTY) {
                    remembered = EdgeOverscroll(context, overscrollConfig)
                    composer.updateRememberedValue(remembered)
                }
                overscrollEffect = remembered as EdgeOverscroll
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1586120933)
                composer.endGroup(false)
                // Without a config the NoOverscroll singleton is used, and its effectModifier is
                // chained below just as an EdgeOverscroll's would be.
                overscrollEffect = NoOverscroll.INSTANCE
            }
            val vertical = ScrollOrientation.Vertical
            // The reverse flag passed on is the negation of the argument, except for a
            // non-vertical scroll in a right-to-left layout, where the argument is kept. For
            // example, LTR with reverseDirection false passes true, while RTL horizontal with
            // false passes false, and any vertical scroll passes the negation whatever the
            // direction. A null orientation counts as non-vertical here and also picks
            // ScrollClip.HORIZONTAL below.
            val reverse = if ((composer.consume(CompositionLocal.LOCAL_LAYOUT_DIRECTION) as LayoutDirection) == LayoutDirection.Rtl && orientation != vertical) reverseDirection else !reverseDirection
            // The axis clip is chained first and the overscroll modifier second, and the same
            // overscrollEffect instance is also handed over as its own argument, so the modifier
            // and the call share one effect object.
            return androidx.compose.foundation.gestures.b_2.b(
                modifier.then(if (orientation == vertical) ScrollClip.VERTICAL else ScrollClip.HORIZONTAL)
                    .then(overscrollEffect.effectModifier()),
                state,
                orientation,
                overscrollEffect,
                enabled,
                reverse,
                flingBehavior,
                interactionSource,
                spec
            )
        }

        @JvmStatic
        fun resetPaddingEnd(viewModel: ChatViewModel) {
            viewModel.setPaddingEnd(ScreenState.ZERO)
        }

        /**
         * Throws RuntimeBase when condition is false, with the message built by
         * AppUtils.lenientFormat(template, arg). The message is formatted only on failure, so a
         * passing check does no string work, and a true condition returns without touching
         * template or arg even when they are null.
         */
        @JvmStatic
        fun requireCondition(condition: Boolean, template: String?, arg: Any?) {
            if (!condition) {
                throw RuntimeBase(AppUtils.lenientFormat(template, arg))
            }
        }

        /**
         * Draws one search result as a clickable row that spaces its children apart and aligns
         * them to the top: a weighted column with the 13sp black title, then the 11sp subtitle. It
         * skips only when both item and onClick read as unchanged; otherwise it rebuilds the row
         * and registers SearchItemRestart so the scope can re-run with the same arguments.
         */
        @JvmStatic
        fun ClickableItem(item: SearchItem, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(2073492176)
            // Slot 0 (mask 6) holds item's state: 4 when the item instance differs from last time,
            // 2 when it matches. The comparison runs only when the caller left the slot empty in
            // changed.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            // Mask 0x13 keeps bit 0 and the low bit of each of the two slots; a value of 18 (bits
            // 1 and 4) means both parameters read as unchanged and bit 0 is clear, and only then,
            // while the composer is skipping, is the body skipped. For example, item unchanged (2)
            // with onClick changed (32) gives 34, and 34 and 0x13 is 2, so the row is recomposed.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClick)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val root = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.d(root, 1.0f), 0.0f, 6f, 1
                )
                composer.startReplaceGroup(-1889560599)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === ComposerConstants.EMPTY) v1_2.w(composer) else remembered) as Bundle2
                composer.endGroup(false)
                val clickable = androidx.compose.foundation.d_2.a(rowModifier, interactionSource, null, false, null, onClick, 28)
                val rowPolicy = RowLayout.rowMeasurePolicy(Alignment.SPACE_BETWEEN, Alignments.TOP, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, clickable)
                val constructor = UiNodeOps.CONSTRUCTOR
                // Node emission runs in a fixed order: start a reusable node, create it when
                // inserting or reuse the existing one otherwise, push measure policy, composition
                // locals, compound key hash and materialized modifier into it, emit children, and
                // close it with endGroup(true). The key hash is written only on insert or when it
                // differs from the remembered value. Every layout in this class follows this same
                // order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
                val setLocals = UiNodeOps.SET_LOCALS
                ComposeRuntime.updateNode(composer, rowLocals, setLocals)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    v1_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.SET_MODIFIER
                ComposeRuntime.updateNode(composer, rowMaterialized, setModifier)
                val columnModifier = androidx.compose.foundation.layout.a_2.p(
                    ScopeModifiers.rowWeight(RowScopeImpl.INSTANCE, root, 1.0f), 0.0f, 0.0f, 8f, 0.0f, 11
                )
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Alignment.TOP, Alignments.START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updateNode(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntime.updateNode(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    v1_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(composer, columnMaterialized, setModifier)
                val titleSize = Logger2.sp(13)
                val black = Color3.BLACK
                // Flag 3456 is 0xD80: slots 2 and 3 are each set to 0b011, marking the constant
                // colour and the font size as static so the text call does not compare them.
                Texts.text(
                    item.title, null, black, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 131058
                )
                // This endGroup(true) closes the column node, so the subtitle that follows is a
                // sibling of the column inside the row, not a child of it.
                composer.endGroup(true)
                val subtitleSize = Logger2.sp(11)
                val baseline = AlignmentLines.FIRST_BASELINE
                // The subtitle's modifier is a WithAlignmentLineElement on FIRST_BASELINE, which
                // aligns it within the row by its first baseline; TextAlign(6) is passed as it
                // stands.
                val alignElement = WithAlignmentLineElement(baseline)
                val textAlign = TextAlign(6)
                Texts.text(
                    item.subtitle, alignElement, black, subtitleSize, null, null, null, 0L, null, textAlign, 0L, 0,
                    false, 0, 0, null, null, composer, 3456, 0, 130544
                )
                // Closes the row node opened above, after both the column and the subtitle have
                // been emitted into it.
                composer.endGroup(true)
            }
            // When endRestartGroup returns a scope, it gets a SearchItemRestart holding the
            // original arguments and changed flags, so that scope can re-run this function on its
            // own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchItemRestart(item, onClick, changed, 0)
            }
        }

        /**
         * Shows the primary button with a string-resource label, padding and the given enabled
         * state; its click handler is a remembered ResultAction0 that captures both view models,
         * navigateTo and the collected auth state. The four parameters fill slots 0 to 3 of the
         * dirty mask, and the body is skipped only when all four read as unchanged (0x493 masked
         * to 1170).
         */
        @JvmStatic
        fun NavigationButton(
            viewModel: EmailVerificationViewModel?,
            enabled: Boolean,
            navigateTo: (String) -> Unit,
            authViewModel: AuthViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1184718794)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateTo)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(authViewModel)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val uiState = FlowStates.collectAsState(authViewModel.state, composer)
                val root = EmptyModifier.INSTANCE
                val horizontal = 30f
                val modifier = androidx.compose.foundation.layout.a_2.p(root, horizontal, 0.0f, horizontal, 24f, 2)
                val label = StringResources.stringResource(2131821283, composer)
                composer.startReplaceGroup(1771500326)
                // The click handler is rebuilt when navigateTo's slot reads 256 (changed), when
                // either view model instance changes, or when changed() reports that the collected
                // state object differs; otherwise the remembered one is reused.
                val invalid = ((dirty and 0x380) == 256) or
                    (composer.changedInstance(viewModel) or composer.changedInstance(authViewModel)) or
                    composer.changed(uiState)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerConstants.EMPTY) {
                    remembered = ResultAction0(viewModel, authViewModel, navigateTo, uiState)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.endGroup(false)
                // The flag shifts dirty left by 3 and keeps 0x380, which moves enabled's slot
                // (0x70) up one slot: with enabled unchanged that slot holds 0x10, which becomes
                // 0x80. The low 6 marks the first slot as static.
                ComposeUtils.primaryButton(((dirty shl 3) and 0x380) or 6, composer, modifier, label, onClick, enabled)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DispatchLambda(viewModel, enabled, navigateTo, authViewModel, changed)
            }
        }

        /**
         * Shows the message list and the retry bar for a chat view model: it collects messages and
         * status, launches a ScrollToBottomEffect, registers a lifecycle observer through a
         * disposable effect, and builds an action callback for the list. The skip test covers the
         * four slots in 0x493, so a change in viewModel, scrollState, onScrollToBottom or modifier
         * recomposes the whole body.
         */
        @JvmStatic
        fun ScrollableMessageList(
            viewModel: ChatRetryViewModel,
            scrollState: LazyListState,
            onScrollToBottom: () -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-464429646)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(scrollState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onScrollToBottom)) 256 else 128)
            }
            // The modifier is compared with changed(), by equality, while viewModel and
            // onScrollToBottom are compared by instance.
            val fullDirty = if ((changed and 0xc00) == 0) dirty or (if (composer.changed(modifier)) 2048 else 1024) else dirty
            if ((fullDirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val messages = ComposeRuntime.collectAsState(viewModel.messages, composer)
                val status = ComposeRuntime.collectAsState(viewModel.status, composer)
                val lifecycleOwner = composer.consume(LifecycleLocals.LOCAL_OWNER) as LifecycleOwner
                val key = Unit
                composer.startReplaceGroup(-1817187121)
                // The effect block is rebuilt when onScrollToBottom's slot reads changed or the
                // view model instance differs; the launched effect itself is keyed on Unit, a key
                // that never changes.
                val effectInvalid = ((fullDirty and 0x380) == 256) or composer.changedInstance(viewModel)
                var effect = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (effectInvalid || effect === empty) {
                    effect = ScrollToBottomEffect(viewModel, onScrollToBottom, null)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composer.endGroup(false)
                Effects.launchedEffect(composer, key, effectBlock)
                composer.startReplaceGroup(-1817178786)
                // The observer is rebuilt when the view model or the lifecycle owner changes. The
                // disposable effect is keyed on the observer itself, so a rebuilt observer disposes
                // the old registration first.
                val observerInvalid = composer.changedInstance(viewModel) or composer.changedInstance(lifecycleOwner)
                var observer = composer.rememberedValue()
                if (observerInvalid || observer === empty) {
                    observer = LambdaDispatcher(19, lifecycleOwner, viewModel)
                    composer.updateRememberedValue(observer)
                }
                val observerBlock = observer as Function1<*, *>
                composer.endGroup(false)
                Effects.disposableEffect(observerBlock, observerBlock, composer)
                // messages.value is cast to List<*> and status.value to ConversationStatus, so a
                // flow emitting another type throws ClassCastException here.
                val messageList = messages.value as List<*>
                val conversationStatus = status.value as ConversationStatus
                composer.startReplaceGroup(-1817154246)
                // The list callback depends only on the view model instance, so changes to the
                // scroll state or the modifier leave the remembered ViewModelAction in place.
                val actionInvalid = composer.changedInstance(viewModel)
                var action = composer.rememberedValue()
                if (actionInvalid || action === empty) {
                    action = ViewModelAction(viewModel, 12)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as Function1<*, *>
                composer.endGroup(false)
                // Mask 0x1c70 passes on the slots of scrollState (0x70) and modifier (0x1c00)
                // unshifted, because messageList takes them in the same second and fourth
                // positions; the list and status slots stay 0 since those values are freshly read
                // from state. retryBar gets mask 0x7e, the viewModel and scrollState slots, which
                // are its first two arguments.
                ChatComposables.messageList(messageList, scrollState, conversationStatus, modifier, onAction, composer, fullDirty and 0x1c70)
                ChatComposables.retryBar(viewModel, scrollState, 0, composer, fullDirty and 0x7e)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposeCallAdapter(viewModel, scrollState, onScrollToBottom, modifier, changed, 26)
            }
        }

        /**
         * Shows an image through ChatComposables.progressImage, made clickable with a remembered
         * NullableAction wrapping onClick, and uses EmptyModifier when modifier is null. ratio is
         * compared by value with changedDouble and imageUrl by equality with changed.
         */
        @JvmStatic
        fun ProgressImage(
            imageUrl: String,
            onClick: () -> Unit,
            ratio: Double,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1435019267)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(imageUrl)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            val fullDirty = (if ((changed and 0x180) == 0) dirty or (if (composer.changedDouble(ratio)) 256 else 128) else dirty) or 0xc00
            val currentModifier: Modifier?
            if ((fullDirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                composer.startReplaceGroup(-1375868970)
                // (fullDirty and 0x70) == 32 means onClick's slot reads changed, so the
                // NullableAction is rebuilt only when a different onClick arrives; on first
                // composition the EMPTY check builds it.
                val invalid = (fullDirty and 0x70) == 32
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerConstants.EMPTY) {
                    remembered = NullableAction(9, onClick)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function0<*>
                composer.endGroup(false)
                // The flag keeps imageUrl's slot (0xe) and shifts ratio's slot (0x380) left by 3
                // into 0x1c00, because ratio is the fourth argument of progressImage. For example,
                // a changed ratio gives 0x100, which becomes 0x800.
                ChatComposables.progressImage(
                    imageUrl,
                    AppScreensKt.clickable(modifier ?: root, 0L, clickAction, 3),
                    0.0f,
                    ratio,
                    composer,
                    (fullDirty and 0xe) or ((fullDirty shl 3) and 0x1c00)
                )
                // The restart gets the argument passed in.
                currentModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProgressImageRestart(imageUrl, onClick, ratio, currentModifier, changed, 1)
            }
        }

        /**
         * Hosts one verification stage: it resolves the EmailVerificationViewModel and an
         * AuthViewModel through ComposeFactories.resolveViewModel with the current Koin scope,
         * collects verification and load state, launches a VerificationEffect keyed on
         * isEmailValid, installs a back handler, and renders LoginScreenContent inside
         * LoadStateContent, which handles loading, empty and error states. It throws
         * IllegalStateException when no ViewModelStoreOwner is available in the composition.
         */
        @JvmStatic
        fun StageNavigationHost(
            viewModel: EmailVerificationViewModel?,
            navigateTo: (String) -> Unit,
            navigateBack: Function1<*, *>,
            closeAllStages: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2018537193)
            // viewModel's slot is set to 2 (unchanged) without any comparison; the other three
            // parameters are compared by instance.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateTo)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateBack)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(closeAllStages)) 2048 else 1024)
            }
            val resolvedViewModel: EmailVerificationViewModel?
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedViewModel = viewModel
            } else {
                composer.startDefaults()
                val defaultsDirty: Int
                val current: EmailVerificationViewModel
                // With bit 0 of changed set and defaultsInvalid false, the defaults group is
                // skipped and the passed view model is used as is, so it must be non-null or the
                // !! throws NullPointerException. In every other case the view model is resolved
                // here and the passed value is not used.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // defaultsDirty drops viewModel's slot (mask 0xe); of the remaining slots only
                    // navigateBack's (0x380) is read later.
                    defaultsDirty = dirty and 0xe.inv()
                    current = viewModel!!
                } else {
                    composer.startReplaceableGroup(-1614864554)
                    // Throws when the composition provides no ViewModelStoreOwner; the same lookup
                    // runs again below for AuthViewModel.
                    val owner = ViewModelOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = AnimationHelpers.defaultExtras(owner)
                    val koinScope = KoinScopes.currentScope(composer)
                    val resolved = ComposeFactories.resolveViewModel(
                        EmailVerificationViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null
                    )
                    composer.endGroup(false)
                    current = resolved as EmailVerificationViewModel
                    defaultsDirty = dirty and 0xe.inv()
                }
                composer.endDefaults()
                val verification = FlowStates.collectAsState(current.uiStateFlow, composer)
                val loadState = FlowStates.collectAsState(current.resultState, composer)
                // Two boolean states, both false at first, are remembered once and never rebuilt:
                // contentFlag goes to the screen content and effectFlag to VerificationEffect, so
                // each keeps its value across recompositions.
                composer.startReplaceGroup(-68703230)
                var contentRemembered = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                val policy = RuntimeToken.STRUCTURAL_EQUALITY
                if (contentRemembered === empty) {
                    contentRemembered = ComposeRuntime.mutableStateOf(false, policy)
                    composer.updateRememberedValue(contentRemembered)
                }
                val contentFlag = contentRemembered as MutableState<*>
                var effectRemembered = GroupHelpers.nextRemembered(-68701310, composer, false)
                if (effectRemembered === empty) {
                    effectRemembered = ComposeRuntime.mutableStateOf(false, policy)
                    composer.updateRememberedValue(effectRemembered)
                }
                val effectFlag = effectRemembered as MutableState<*>
                composer.endGroup(false)
                val focusManager = composer.consume(CompositionLocal.LOCAL_FOCUS_MANAGER) as FocusManager
                // A scroll state is remembered, passed to MiscHelpers.trackScroll, and then handed
                // to the screen content.
                val scrollState = AppScreensKt.rememberScrollState(composer)
                MiscHelpers.trackScroll(scrollState, composer, 0)
                // AuthViewModel is resolved on every run of this body, outside the defaults block,
                // with the same owner, extras and Koin scope lookup as above.
                composer.startReplaceableGroup(-1614864554)
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = AnimationHelpers.defaultExtras(owner)
                val koinScope = KoinScopes.currentScope(composer)
                val resolvedAuth = ComposeFactories.resolveViewModel(
                    AuthViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null
                )
                composer.endGroup(false)
                val authViewModel = resolvedAuth as AuthViewModel
                val verified = (verification.value as VerificationState).isEmailValid
                composer.startReplaceGroup(-68692818)
                // The effect is rebuilt when the verification state object or the resolved view
                // model changes, while the launched effect is keyed on isEmailValid, so a switch
                // of that flag from false to true or back gives a new key.
                val effectInvalid = composer.changed(verification) or composer.changedInstance(current)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = VerificationEffect(current, verification, effectFlag, null)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composer.endGroup(false)
                Effects.launchedEffect(composer, verified, effectBlock)
                composer.startReplaceGroup(-68688796)
                // The back action is rebuilt when navigateBack's slot in defaultsDirty reads
                // changed (256) or the resolved view model differs.
                val backInvalid = ((defaultsDirty and 0x380) == 256) or composer.changedInstance(current)
                var back = composer.rememberedValue()
                if (backInvalid || back === empty) {
                    back = EmailInputAction(navigateBack, current, 0)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as Function0<*>
                composer.endGroup(false)
                UiHelpers.backHandler(false, onBack, composer, 0, 1)
                val root = EmptyModifier.INSTANCE
                val screenContent = LoginScreenContent(
                    focusManager, navigateBack, current, closeAllStages, scrollState, navigateTo, authViewModel,
                    verification, contentFlag
                )
                // defaults 502 is 0x1F6: bits 2, 4, 0x10, 0x20, 0x40, 0x80 and 0x100 mark onRetry,
                // onEmptyAction and every optional content slot as defaulted, while bit 8 is
                // clear, so root is used as the modifier. Flag 805309440 is 0x30000C00, marking
                // the modifier slot (0xc00) and the content slot (0x30000000) as static, so only
                // loadState is compared.
                LoadStateContent(
                    loadState.value as UiState, null, null, root, null, null, null, null, null,
                    ComposableLambdas.remember(1330543515, screenContent, composer),
                    composer, 805309440, 502
                )
                // The restart receives this resolved view model rather than the original argument.
                resolvedViewModel = current
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposeCallAdapter(resolvedViewModel, navigateTo, navigateBack, closeAllStages, changed, 19)
            }
        }

        /**
         * Draws text with every case-insensitive occurrence of query in one colour resource and
         * everything else in another, at the given size and weight. Each of the four parameters
         * fills one dirty slot, and the body is skipped only when all four read as unchanged.
         */
        @JvmStatic
        fun HighlightedText(
            text: String?,
            query: String,
            fontSize: Long,
            fontWeight: TextStyle?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(883931104)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(query)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(fontSize)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(fontWeight)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(464250965)
                // A blank query or a null text takes this plain branch. An empty query in the
                // loop below would match at end every time and never move forward.
                if (query.isBlank() || text == null) {
                    // The flag keeps text's slot (0xe), moves fontSize's slot (0x380) up by 3 to
                    // 0x1c00 and fontWeight's slot (0x1c00) up by 6 to 0x70000, matching their
                    // fourth and sixth positions in Texts.text.
                    Texts.text(
                        text, null, ComposeUtils.colorResource(2131099715, composer), fontSize, null, fontWeight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        (dirty and 0xe) or ((dirty shl 3) and 0x1c00) or ((dirty shl 6) and 0x70000), 0, 131026
                    )
                    // This path closes its own replace group and the restart group before
                    // returning, so the groups stay balanced; its restart has last argument 0,
                    // while the main path ends with 1.
                    composer.endGroup(false)
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = TextLabelLambda(text, query, fontSize, fontWeight, changed, 0)
                    }
                    return
                }
                composer.endGroup(false)
                composer.startReplaceGroup(464261387)
                val builder = AnnotatedStringBuilder()
                // Matching ignores case character by character on the original text, and the
                // substrings come from it too, so highlighted parts keep their casing. For example, "Hello
                // hello" with query "ell" gives "H", then "ell" highlighted, then "o h", then
                // "ell" highlighted, then the tail "o".
                var matchStart = text.indexOf(query, 0, ignoreCase = true)
                composer.startReplaceGroup(464268302)
                // end marks where the last match stopped; the text from end up to the next match
                // is appended in the plain colour only when it is non-empty, so adjacent matches
                // produce no empty run.
                var end = 0
                while (matchStart >= 0) {
                    composer.startReplaceGroup(464269828)
                    if (matchStart > end) {
                        val plain = text.substring(end, matchStart)
                        builder.append(
                            AnnotatedStrings.styled(
                                plain,
                                SpanStyle(
                                    ComposeUtils.colorResource(2131099715, composer), 0L, null, null, null, null, null,
                                    0L, null, null, null, 0L, null, null, 65534
                                )
                            )
                        )
                    }
                    composer.endGroup(false)
                    val match = text.substring(matchStart, query.length + matchStart)
                    builder.append(
                        AnnotatedStrings.styled(
                            match,
                            SpanStyle(
                                ComposeUtils.colorResource(2131100153, composer), 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534
                            )
                        )
                    )
                    // Searching resumes at the end of the match, so matches never overlap: "aaa"
                    // with query "aa" highlights only the first two letters and leaves "a" as the
                    // tail.
                    end = query.length + matchStart
                    matchStart = text.indexOf(query, end, ignoreCase = true)
                }
                composer.endGroup(false)
                composer.startReplaceGroup(464293373)
                // Only text after the last match is added here; a text that ends in a match adds
                // no tail.
                if (end < text.length) {
                    val tail = text.substring(end)
                    builder.append(
                        AnnotatedStrings.styled(
                            tail,
                            SpanStyle(
                                ComposeUtils.colorResource(2131099715, composer), 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534
                            )
                        )
                    )
                }
                composer.endGroup(false)
                val annotated = builder.toAnnotatedString()
                composer.endGroup(false)
                // The annotated text's flag carries no text slot because the string is built anew
                // on each pass; fontSize and fontWeight slots are shifted as in the plain path.
                Texts.annotatedText(
                    annotated, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, null, composer, ((dirty shl 3) and 0x1c00) or ((dirty shl 6) and 0x70000), 0, 262102
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextLabelLambda(text, query, fontSize, fontWeight, changed, 1)
            }
        }

        /**
         * Wraps content in a centred box and chooses what to draw from the runtime type of
         * loadState: loading, loaded, empty, failed categories, unavailable or error, with content
         * as the fallback for any other type. Each failure kind uses its caller-supplied slot when
         * given and a shared errorPage otherwise. The defaults bits mark omitted optional
         * arguments, which are replaced by null, or EmptyModifier for modifier, before drawing.
         */
        @JvmStatic
        fun LoadStateContent(
            loadState: UiState,
            onRetry: (() -> Unit)?,
            onEmptyAction: (() -> Unit)?,
            modifier: Modifier?,
            failedContent: Function3<ErrorInfo, Composer, Int, Unit>?,
            unavailableContent: Function3<ErrorInfo, Composer, Int, Unit>?,
            extraContent: Function3<ErrorInfo, Composer, Int, Unit>?,
            errorContent: Function3<ErrorInfo, Composer, Int, Unit>?,
            loadingContent: Function2<Composer, Int, Unit>?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(227465466)
            // Each parameter owns a bit group recording whether it changed or uses its default.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(loadState)) 4 else 2) or changed
            } else {
                changed
            }
            // A defaulted parameter gets its slot set to the static pattern, here 0x30, without
            // any comparison; a passed one is compared only when the caller left its slot empty.
            val retryDefault = defaults and 2
            if (retryDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRetry)) 32 else 16)
            }
            val emptyActionDefault = defaults and 4
            if (emptyActionDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEmptyAction)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            val failedDefault = defaults and 0x10
            var currentFailed = failedContent
            if (failedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(failedContent)) 16384 else 8192)
            }
            val unavailableDefault = defaults and 0x20
            if (unavailableDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(unavailableContent)) 131072 else 65536)
            }
            // The extraContent slot is set to 0x180000 unconditionally, so it never causes a
            // comparison.
            var fullDirty = dirty or 0x180000
            val errorDefault = defaults and 0x80
            if (errorDefault != 0) {
                // When errorContent is defaulted the mask is rebuilt from dirty plus 0xd80000,
                // which is the extra slot's 0x180000 together with 0xc00000 for the error slot.
                fullDirty = dirty or 0xd80000
            } else if ((0xc00000 and changed) == 0) {
                fullDirty = fullDirty or (if (composer.changedInstance(errorContent)) 8388608 else 4194304)
            }
            val loadingDefault = defaults and 0x100
            if (loadingDefault != 0) {
                fullDirty = fullDirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                fullDirty = fullDirty or (if (composer.changedInstance(loadingContent)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                fullDirty = fullDirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val currentRetry: (() -> Unit)?
            val currentEmptyAction: (() -> Unit)?
            val currentUnavailable: Function3<ErrorInfo, Composer, Int, Unit>?
            val currentExtra: Function3<ErrorInfo, Composer, Int, Unit>?
            val currentError: Function3<ErrorInfo, Composer, Int, Unit>?
            val currentLoading: Function2<Composer, Int, Unit>?
            if ((fullDirty and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                currentRetry = onRetry
                currentEmptyAction = onEmptyAction
                currentUnavailable = unavailableContent
                currentExtra = extraContent
                currentError = errorContent
                currentLoading = loadingContent
            } else {
                currentRetry = if (retryDefault != 0) null else onRetry
                currentEmptyAction = if (emptyActionDefault != 0) null else onEmptyAction
                val root = EmptyModifier.INSTANCE
                if (modifierDefault != 0) {
                    currentModifier = root
                }
                if (failedDefault != 0) {
                    currentFailed = null
                }
                currentUnavailable = if (unavailableDefault != 0) null else unavailableContent
                currentError = if (errorDefault != 0) null else errorContent
                currentLoading = if (loadingDefault != 0) null else loadingContent
                val center = Alignments.CENTER
                // Shifting by 9 moves the failed slot (0xe000) down to 0x70 for the custom
                // failed-content call below.
                val shiftedDirty = fullDirty shr 9
                val boxPolicy = BoxLayout.measurePolicy(center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(composer, currentModifier)
                val constructor = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                ComposeRuntime.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocals = UiNodeOps.SET_LOCALS
                ComposeRuntime.updateNode(composer, boxLocals, setLocals)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.SET_MODIFIER
                ComposeRuntime.updateNode(composer, boxMaterialized, setModifier)
                if (loadState is LoadingState) {
                    composer.startReplaceGroup(2053798965)
                    composer.startReplaceGroup(1728819922)
                    // A supplied loadingContent returns Unit, so shown is non-null and the
                    // built-in indicator is skipped; only when loadingContent is null does shown
                    // stay null and the default box get drawn. The flag moves the loading slot
                    // (0xe000000) down to 0xe.
                    val shown = currentLoading?.invoke(composer, (fullDirty shr 24) and 0xe)
                    composer.endGroup(false)
                    if (shown == null) {
                        val innerPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                        val innerKeyHash = composer.compoundKeyHash
                        val innerLocals = composer.currentCompositionLocalMap()
                        val innerMaterialized = ModifierMaterializer.materialize(composer, root)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.updateNode(composer, innerPolicy, setMeasurePolicy)
                        ComposeRuntime.updateNode(composer, innerLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                            v1_2.x(innerKeyHash, composer, innerKeyHash, setKeyHash)
                        }
                        ComposeRuntime.updateNode(composer, innerMaterialized, setModifier)
                        composer.startReplaceGroup(1763856138)
                        // With overlay true the content is emitted first and the loading indicator
                        // after it in the same box; with overlay false only the indicator is
                        // emitted.
                        if (loadState.overlay) {
                            content.invoke(composer, (fullDirty shr 27) and 0xe)
                        }
                        composer.endGroup(false)
                        val key = Unit
                        composer.startReplaceGroup(1763861941)
                        var blocker = composer.rememberedValue()
                        // The PointerBlocker is remembered once with no keys and attached to the
                        // indicator's modifier through pointerInput keyed on Unit.
                        if (blocker === ComposerConstants.EMPTY) {
                            blocker = PointerBlocker(2, null)
                            composer.updateRememberedValue(blocker)
                        }
                        val blockerBlock = blocker as Function2<*, *, *>
                        composer.endGroup(false)
                        MiscUtils.loadingIndicator(PointerInputModifiers.pointerInput(root, key, blockerBlock), composer, 0, 0)
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                } else if (loadState is LoadedState) {
                    composer.startReplaceGroup(2054459358)
                    // (fullDirty shr 27) and 0xe moves content's slot (bits 28 to 30) down to slot
                    // 0; the static 0x30000000 mark passed by StageNavigationHost becomes 6.
                    SharedHelpers.invokeContent((fullDirty shr 27) and 0xe, composer, content, false)
                } else if (loadState is EmptyState) {
                    composer.startReplaceGroup(2054573655)
                    composer.startReplaceGroup(2054719293)
                    // A state without content of its own falls back to an EmptyContent built from
                    // two string resources in MessageContent. currentEmptyAction is null whenever
                    // onEmptyAction was defaulted, and (fullDirty shr 3) and 0x70 moves its slot
                    // from 0x380 to emptyPage's second slot.
                    val emptyContent = loadState.content
                    AppUtils2.emptyPage(
                        emptyContent ?: EmptyContent(
                            MessageContent("", 2131820949, 4),
                            MessageContent("", 2131820948, 4)
                        ),
                        currentEmptyAction,
                        null,
                        composer,
                        (fullDirty shr 3) and 0x70
                    )
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else if (loadState is CategoriesFailed) {
                    composer.startReplaceGroup(2054993736)
                    if (currentFailed != null) {
                        composer.startReplaceGroup(2055024426)
                        // The failed, unavailable and error branches all read info from the state
                        // and fall back to the matching ChatComposables default info when it is
                        // null.
                        val info = loadState.info
                        currentFailed.invoke(info ?: ChatComposables.defaultFailedInfo(), composer, shiftedDirty and 0x70)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(2055125920)
                        val info = loadState.info
                        // The built-in page for failed categories gets currentRetry, with the
                        // onRetry slot (0x70) passed unshifted because errorPage also takes it
                        // second.
                        AppScreensKt.errorPage(info ?: ChatComposables.defaultFailedInfo(), currentRetry, null, composer, fullDirty and 0x70, 4)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                } else if (loadState is UnavailableState) {
                    composer.startReplaceGroup(2055413290)
                    if (currentUnavailable != null) {
                        composer.startReplaceGroup(2055455915)
                        val info = loadState.info
                        currentUnavailable.invoke(info ?: ChatComposables.defaultUnavailableInfo(), composer, (fullDirty shr 12) and 0x70)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(2055587758)
                        val info = loadState.info
                        AppScreensKt.errorPage(info ?: ChatComposables.defaultUnavailableInfo(), currentRetry, null, composer, fullDirty and 0x70, 4)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                } else if (loadState is ErrorState) {
                    composer.startReplaceGroup(2055874818)
                    if (currentError != null) {
                        composer.startReplaceGroup(2055908298)
                        val info = loadState.info
                        currentError.invoke(info ?: ChatComposables.defaultErrorInfo(), composer, (fullDirty shr 18) and 0x70)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(2056007002)
                        val info = loadState.info
                        // Unlike the two cases above, the built-in error page gets no retry
                        // callback, even when onRetry was supplied.
                        AppScreensKt.errorPage(info ?: ChatComposables.defaultErrorInfo(), null, null, composer, 0, 6)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1728895812)
                    // Any other UiState subtype draws the content the same way the loaded branch
                    // does.
                    SharedHelpers.invokeContent((fullDirty shr 27) and 0xe, composer, content, false)
                }
                composer.endGroup(true)
                currentExtra = null
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart gets the resolved values together with the original changed and
                // defaults, so a re-run marks the same parameters as defaulted again.
                scope.updateBlock = ContentLambda(
                    loadState, currentRetry, currentEmptyAction, currentModifier, currentFailed, currentUnavailable,
                    currentExtra, currentError, currentLoading, content, changed, defaults
                )
            }
        }

        /**
         * Plays the "loading.json" asset through AnimationHelpers.animation with the given
         * modifier, or with EmptyModifier when bit 1 of defaults marks it as omitted. A defaulted
         * modifier sets slot 0 to 6 (static) so it is never compared, and the body is skipped when
         * dirty and 3 equals 2, meaning slot 0 reads unchanged and bit 0 is clear.
         */
        @JvmStatic
        fun LoadingAnimation(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-852570558)
            val modifierDefault = defaults and 1
            val dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                // The flag shifts the modifier slot from slot 0 to slot 1, its position in the
                // animation call, and 0x180000 marks slot 6 as static.
                AnimationHelpers.animation(
                    ComposeFactories.rememberComposition(AssetSpec("loading.json"), composer).value as AnimationComposition,
                    currentModifier, false, false, 0.0f, Int.MAX_VALUE, false, false, false, false, null, false,
                    false, null, null, false, false, null, false, null, composer,
                    ((dirty shl 3) and 0x70) or 0x180000, 0, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposerIntLambda(currentModifier, changed, defaults, 1)
            }
        }

        /**
         * Lays out search items in a vertically scrolling column: each item gets a column with a
         * coloured background when highlighted and a transparent one otherwise, a ClickableItem
         * row, and a divider before the next item. A null or empty list shows a centred gray
         * message in a box instead.
         */
        @JvmStatic
        fun ItemList(list: List<*>?, onItemClick: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1866157679)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(list)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed("\u6682\u65e0\u76f8\u5173")) 32 else 16)
            }
            val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onItemClick)) 256 else 128) else dirty
            // Mask 0x93 covers bit 0 and slots 0 to 2, so the body is skipped only when list, the
            // constant text and onItemClick all read as unchanged.
            if ((fullDirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val root = EmptyModifier.INSTANCE
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val columnModifier = AppScreensKt.verticalScroll(fillMaxSize, AppScreensKt.rememberScrollState(composer))
                val top = Alignment.TOP
                val start = Alignments.START
                val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                val constructor = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                ComposeRuntime.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocals = UiNodeOps.SET_LOCALS
                ComposeRuntime.updateNode(composer, columnLocals, setLocals)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    v1_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.SET_MODIFIER
                ComposeRuntime.updateNode(composer, columnMaterialized, setModifier)
                if (list != null && !list.isEmpty()) {
                    composer.startReplaceGroup(-686976791)
                    list.forEachIndexed { index, element ->
                        val item = element as SearchItem
                        val itemModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.b(
                                root,
                                if (item.highlighted) Color2.fromArgb(4294113278L) else Color3.TRANSPARENT,
                                Color2.RECTANGLE
                            ),
                            16f,
                            0.0f,
                            2
                        )
                        val itemPolicy = ColumnLayout.columnMeasurePolicy(Alignment.TOP, start, composer, 0)
                        val itemKeyHash = composer.compoundKeyHash
                        val itemLocals = composer.currentCompositionLocalMap()
                        val itemMaterialized = ModifierMaterializer.materialize(composer, itemModifier)
                        val itemConstructor = UiNodeOps.CONSTRUCTOR
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(itemConstructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.updateNode(composer, itemPolicy, UiNodeOps.SET_MEASURE_POLICY)
                        ComposeRuntime.updateNode(composer, itemLocals, UiNodeOps.SET_LOCALS)
                        val itemSetKeyHash = UiNodeOps.SET_KEY_HASH
                        if (composer.inserting || composer.rememberedValue() != itemKeyHash) {
                            v1_2.x(itemKeyHash, composer, itemKeyHash, itemSetKeyHash)
                        }
                        ComposeRuntime.updateNode(composer, itemMaterialized, UiNodeOps.SET_MODIFIER)
                        composer.startReplaceGroup(368908674)
                        // The click handler is rebuilt when index differs from its remembered int
                        // or onItemClick's slot reads changed (256), and it passes both to
                        // SearchItemClick. ClickableItem gets 0 as its changed flag, so it
                        // compares both of its arguments itself.
                        val clickChanged = (fullDirty and 0x380) == 256
                        val invalid = composer.changedInt(index) or clickChanged
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === ComposerConstants.EMPTY) {
                            remembered = SearchItemClick(onItemClick, index, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as () -> Unit
                        composer.endGroup(false)
                        ClickableItem(item, onClick, composer, 0)
                        composer.startReplaceGroup(368912393)
                        // Dividers go only between items: for three items they follow indices 0
                        // and 1, and none follows the last one.
                        if (index < list.lastIndex) {
                            Dividers.divider(null, 1f, Color2.fromArgb(4292927712L), composer, 432, 1)
                        }
                        composer.endGroup(false)
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-687377900)
                    // The empty box chains a column weight of 1.0 with the same c_2.c value the
                    // outer column starts from, and centres its text.
                    val emptyModifier = ScopeModifiers.columnWeight(root, 1.0f).then(fillMaxSize)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updateNode(composer, boxPolicy, setMeasurePolicy)
                    ComposeRuntime.updateNode(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(composer, boxMaterialized, setModifier)
                    val emptyTextSize = Logger2.sp(13)
                    Texts.text(
                        "\u6682\u65e0\u76f8\u5173", null, Color3.GRAY, emptyTextSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchListRestart(changed, 0, list, onItemClick)
            }
        }

        /**
         * Shows a white scaffold whose content is a ComposeSlotLambda built from the view model,
         * the context and a remembered state holding NavigationBarOptions with onClose wrapped in
         * NullableAction. For viewModel, bit 8 of changed picks the comparison: changed() by
         * equality when clear, changedInstance() by identity when set. The modifier slot is set to
         * 0x30 without comparing.
         */
        @JvmStatic
        fun TipsBanner(
            viewModel: CarrierViewModel?,
            modifier: Modifier?,
            onClose: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2054666688)
            var dirty = (if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
            }
            val currentModifier: Modifier?
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                // A null modifier argument is replaced by EmptyModifier here, and that is also
                // what the restart receives.
                currentModifier = modifier ?: EmptyModifier.INSTANCE
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(24675111)
                var remembered = composer.rememberedValue()
                // Rebuilt when onClose's slot has the changed mark (256), so the NullableAction
                // inside holds the current onClose.
                if ((dirty and 0x380) == 256 || remembered === ComposerConstants.EMPTY) {
                    remembered = ComposeRuntime.mutableStateOf(
                        NavigationBarOptions(NullableAction(1, onClose)),
                        RuntimeToken.STRUCTURAL_EQUALITY
                    )
                    composer.updateRememberedValue(remembered)
                }
                val options = remembered as MutableState<*>
                composer.endGroup(false)
                // The flag moves the modifier's slot (0x30) down to slot 0, where scaffold takes
                // the modifier, and 0x30180000 marks slots 6 and 9, the white colour and the
                // content lambda, as static.
                Scaffolds.scaffold(
                    currentModifier, null, null, null, null, 0, Color3.WHITE, 0L, null,
                    ComposableLambdas.remember(-671053103, ComposeSlotLambda(viewModel, context, options, 3), composer),
                    composer, ((dirty shr 3) and 0xe) or 0x30180000, 446
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ParamsLambda(viewModel, currentModifier, onClose, changed, 28)
            }
        }

        /**
         * Converts a packed offset and a packed size into a Rect from its top-left corner: left
         * and top are the offset, right and bottom add width and height. For offset (10, 20) and
         * size (30, 40) the result is Rect(10, 20, 40, 60). A negative width or height is not
         * checked and gives right below left or bottom above top.
         */
        @JvmStatic
        fun createRect(offset: Long, size: Long): Rect {
            return Rect(
                Offset.x(offset),
                Offset.y(offset),
                Size2.width(size) + Offset.x(offset),
                Size2.height(size) + Offset.y(offset)
            )
        }

        /**
         * Draws a bold 30sp string resource in a box aligned to top centre, handling a defaulted
         * modifier the same way LoadingAnimation does. Both share ComposerIntLambda for their
         * restart and are told apart by its last argument, 0 here and 1 there.
         */
        @JvmStatic
        fun EmptyPlaceholder(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1848689903)
            val modifierDefault = defaults and 1
            val dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                val boxModifier = androidx.compose.foundation.layout.c_2.e(currentModifier, 60f)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_CENTER, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                val constructor = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updateNode(composer, boxPolicy, UiNodeOps.SET_MEASURE_POLICY)
                ComposeRuntime.updateNode(composer, boxLocals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(composer, boxMaterialized, UiNodeOps.SET_MODIFIER)
                // Flag 199680 is 0x30C00, marking slots 3 and 5, the font size and the bold
                // weight, as static.
                Texts.text(
                    StringResources.stringResource(2131821233, composer), null, 0L, Logger2.sp(30), null,
                    TextStyle.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
                )
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposerIntLambda(currentModifier, changed, defaults, 0)
            }
        }

        /**
         * Builds one annotated line from pageConfig: each protocols entry in a colour from
         * resources, then, when protocolNames has an entry at the same index, that name underlined
         * as a link range tagged with ScopeModifiers.indexedKey(index, "link") and carrying the
         * protocolLinks entry at that index. Clicks go to a remembered SwitchLambda, and ctx is
         * used only by the restart.
         */
        @JvmStatic
        fun ProtocolText(
            pageConfig: LoginPageConfig,
            viewModel: AuthViewModel?,
            ctx: Context,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-504364635)
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(pageConfig)) 4 else 2)
            } else {
                changed
            }
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(viewModel)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(771074093)
                val builder = AnnotatedStringBuilder()
                composer.startReplaceGroup(771077125)
                // For protocols ["Read", "and"] with protocolNames ["Terms"] the text becomes
                // "Read ", "Terms" underlined, " ", then "and ", " ": the second entry has no
                // name, so its two spaces end up side by side.
                pageConfig.protocols.forEachIndexed { index, protocol ->
                    val protocolStyle = builder.pushStyle(
                        SpanStyle(
                            ComposeUtils.colorResource(2131099822, composer), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65534
                        )
                    )
                    // Each pushed style is popped in finally, so the builder's style stack stays
                    // balanced even if appending throws.
                    try {
                        builder.appendText(protocol)
                    } finally {
                        builder.pop(protocolStyle)
                    }
                    builder.appendText(" ")
                    composer.startReplaceGroup(771083250)
                    if (index < pageConfig.protocolNames.size) {
                        val tag = ScopeModifiers.indexedKey(index, "link")
                        val link = pageConfig.protocolLinks[index]
                        // The range opens at the current text length, just before the name, and
                        // stays on the style stack while the name is appended; popLast is called
                        // once the name is in.
                        val range = MutableRange(link, builder.text.length, 0, tag, 4)
                        val annotations = builder.annotations
                        annotations.add(range)
                        builder.styleStack.add(range)
                        annotations.size
                        val nameStyle = builder.pushStyle(
                            SpanStyle(
                                ComposeUtils.colorResource(2131099822, composer), 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, TextDecorations.UNDERLINE, null, 61438
                            )
                        )
                        try {
                            builder.appendText(pageConfig.protocolNames[index])
                        } finally {
                            builder.pop(nameStyle)
                        }
                        builder.popLast()
                    }
                    composer.endGroup(false)
                    builder.appendText(" ")
                }
                composer.endGroup(false)
                val annotated = builder.toAnnotatedString()
                composer.endGroup(false)
                val style = RichTextStyle.copy(
                    (composer.consume(TypographyLocals.LOCAL) as Typography).labelStyle,
                    (composer.consume(ColorSchemeLocals.LOCAL) as ColorScheme).secondaryText,
                    Logger2.sp(12), null, null, 0L, 0, 0L, null, null, 16777212
                )
                val modifier = androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 0.0f, 5f, 0.0f, 0.0f, 13)
                composer.startReplaceGroup(771113326)
                // The click handler is rebuilt when the pageConfig or viewModel instance changes
                // or changed() reports a different annotated string.
                val invalid = composer.changedInstance(pageConfig) or composer.changed(annotated) or composer.changedInstance(viewModel)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerConstants.EMPTY) {
                    remembered = SwitchLambda(pageConfig, annotated, viewModel, 14)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function1<*, *>
                composer.endGroup(false)
                // Flag 48 (0x30) marks the modifier, the second argument, as static.
                ClickableTexts.clickableText(annotated, modifier, style, false, 0, 0, null, onClick, composer, 48)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ParamsLambda(pageConfig, viewModel, ctx, changed, 27)
            }
        }

        /**
         * Draws an agreement row once a page config is loaded: an optional checkbox, then
         * ProtocolText. The checkbox appears for every protocolAcceptanceType other than 1,
         * toggles through a PolicyToggleAction, and shows one of two drawable resources depending
         * on isPolicyChecked. An AuthInitEffect for the view model is launched with key Unit.
         */
        @JvmStatic
        fun LoginAgreement(viewModel: AuthViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-797306015)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val uiState = FlowStates.collectAsState(viewModel.state, composer)
                // Both values come from the same collected state; a null pageConfig leaves the row
                // node with no children.
                val pageConfig = (uiState.value as LoginUiState).pageConfig
                val policyChecked = (uiState.value as LoginUiState).isPolicyChecked
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val key = Unit
                composer.startReplaceGroup(769821663)
                val effectInvalid = composer.changedInstance(viewModel)
                var effect = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (effectInvalid || effect === empty) {
                    effect = AuthInitEffect(viewModel, null)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composer.endGroup(false)
                Effects.launchedEffect(composer, key, effectBlock)
                val root = EmptyModifier.INSTANCE
                val padding = 24f
                val rowModifier = LayoutModifiers.outerInsetsPadding(
                    LayoutModifiers.innerInsetsPadding(
                        androidx.compose.foundation.layout.a_2.p(root, padding, 0.0f, padding, padding, 2)
                    )
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowLayout.rowMeasurePolicy(Alignment.START, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                val constructor = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
                val setLocals = UiNodeOps.SET_LOCALS
                ComposeRuntime.updateNode(composer, rowLocals, setLocals)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    v1_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.SET_MODIFIER
                ComposeRuntime.updateNode(composer, rowMaterialized, setModifier)
                composer.startReplaceGroup(-355052508)
                if (pageConfig != null) {
                    composer.startReplaceGroup(-355051393)
                    if (pageConfig.protocolAcceptanceType != 1) {
                        composer.startReplaceGroup(-355048018)
                        // The toggle is rebuilt when the view model or the checked flag changes,
                        // so it always holds the current isPolicyChecked value.
                        val toggleInvalid = composer.changedInstance(viewModel) or composer.changedBoolean(policyChecked)
                        var toggle = composer.rememberedValue()
                        if (toggleInvalid || toggle === empty) {
                            toggle = PolicyToggleAction(viewModel, policyChecked)
                            composer.updateRememberedValue(toggle)
                        }
                        val onToggle = toggle as Function0<*>
                        composer.endGroup(false)
                        val clickable = androidx.compose.foundation.d_2.b(7, root, null, onToggle, false)
                        val top = Alignments.TOP
                        val checkboxModifier = androidx.compose.foundation.layout.a_2.p(
                            clickable.then(VerticalAlignElement(top)), 0.0f, 5f, 0.0f, 0.0f, 13
                        )
                        val boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap()
                        val boxMaterialized = ModifierMaterializer.materialize(composer, checkboxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.updateNode(composer, boxPolicy, setMeasurePolicy)
                        ComposeRuntime.updateNode(composer, boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        ComposeRuntime.updateNode(composer, boxMaterialized, setModifier)
                        val iconModifier = androidx.compose.foundation.layout.c_2.i(root, 20f)
                        AppUtils.image(
                            PainterResources.painterResource(if (policyChecked) 2131231281 else 2131231282, composer, 0),
                            null, iconModifier, null, null, 0.0f, null, composer, 432, 120
                        )
                        composer.endGroup(true)
                        // The spacer sits inside the same condition as the checkbox box, so both
                        // are shown or left out together.
                        LayoutModifiers.spacer(composer, androidx.compose.foundation.layout.c_2.m(root, 2f))
                    }
                    composer.endGroup(false)
                    // The flag shifts the viewModel slot (0xe) up to 0x70, its second position in
                    // ProtocolText; pageConfig's slot stays 0, so ProtocolText compares it itself.
                    ProtocolText(pageConfig, viewModel, context, composer, (dirty shl 3) and 0x70)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AuthViewModelRestart(viewModel, changed, 16)
            }
        }

        /**
         * Shows message through androidx.compose.animation.a_2.b while a remembered visible flag,
         * true at first, stays set. A DelayedFlagResetCoroutine, launched with key Unit, receives
         * the ContextTask for resId, onFinished and that flag. message, resId and onFinished fill
         * slots 0 to 2, and the body is skipped only when all three read as unchanged.
         */
        @JvmStatic
        fun AnimatedMessage(
            message: String,
            resId: Int,
            onFinished: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1933026408)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(message)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(resId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFinished)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(-943864214)
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (remembered === empty) {
                    remembered = ComposeRuntime.mutableStateOf(true, RuntimeToken.STRUCTURAL_EQUALITY)
                    composer.updateRememberedValue(remembered)
                }
                val visible = remembered as MutableState<*>
                composer.endGroup(false)
                composer.startReplaceGroup(-943861009)
                // The ContextTask is rebuilt when resId's slot reads changed (32) or the context
                // instance differs.
                val taskInvalid = ((dirty and 0x70) == 32) or composer.changedInstance(context)
                var task = composer.rememberedValue()
                if (taskInvalid || task === empty) {
                    task = ContextTask(resId, context, 1)
                    composer.updateRememberedValue(task)
                }
                val onShow = task as Function0<*>
                composer.endGroup(false)
                val key = Unit
                composer.startReplaceGroup(-943850915)
                // The coroutine block is rebuilt when the task object differs or onFinished's slot
                // reads changed, so a new resId reaches it through a new task.
                val effectInvalid = composer.changed(onShow) or ((dirty and 0x380) == 256)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = DelayedFlagResetCoroutine(onShow, onFinished, visible, null)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composer.endGroup(false)
                Effects.launchedEffect(composer, key, effectBlock)
                // Flag 196608 is 0x30000, marking slot 5, the content lambda, as static.
                androidx.compose.animation.a_2.b(
                    visible.value as Boolean, null, null, null, null,
                    ComposableLambdas.remember(-1005424192, StreamButtonContent(message, 2), composer),
                    composer, 196608, 30
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MessageRestart(message, resId, onFinished, changed, 4)
            }
        }

        /**
         * Resolves a typeface from a style int and a weight. With no family name it derives a
         * variant of the given typeface, or of Typeface.DEFAULT when that is null. With a family
         * name it passes fontFamily, the computed style object and the asset manager to
         * com.facebook.react.views.text.i_2.a().b and returns what it gives.
         */
        @JvmStatic
        fun createTypeface(
            typeface: Typeface?,
            style: Int,
            weight: Int,
            fontFamily: String?,
            manager: AssetManager,
        ): Typeface {
            val typefaceStyle = com.facebook.react.views.text.D_2(style, weight)
            if (fontFamily == null) {
                var typeface2 = typeface
                if (typeface == null) {
                    typeface2 = Typeface.DEFAULT
                }

                // Before API 28 Typeface.create takes only a style int, so the weight collapses to
                // two levels: below 700 picks 2 when italic and 0 otherwise, 700 and above picks 3
                // or 1. For example weight 600 italic gives create(base, 2) and weight 800 upright
                // gives create(base, 1). From API 28 the three-argument create takes the weight
                // and the italic flag directly, so 600 stays 600.
                return if (Build.VERSION.SDK_INT < 28) {
                    val isItalic = typefaceStyle.a
                    val resolvedWeight = typefaceStyle.b
                    if (resolvedWeight < 700) {
                        Typeface.create(
                            typeface2,
                            if (isItalic) 2 else 0
                        )
                    } else {
                        Typeface.create(
                            typeface2,
                            if (isItalic) 3 else 1
                        )
                    }
                } else {
                    Typeface.create(typeface2, typefaceStyle.b, typefaceStyle.a)
                }
            }

            val resolved = com.facebook.react.views.text.i_2.a().b(fontFamily, typefaceStyle, manager)
            return resolved
        }

        /**
         * Valid indices run from 0 to size - 1, so for size 3 an index of 3 throws here while
         * checkPositionIndex accepts it; a size of 0 rejects every index.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(SharedHelpers.describeRange(index, size, "index: ", ", size: "))
            }
        }

        /**
         * Allows index to equal size, the position just after the last element; for size 0 only
         * index 0 passes.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(SharedHelpers.describeRange(index, size, "index: ", ", size: "))
            }
        }

        /**
         * Checks bounds before order: fromIndex below 0 or toIndex above size throws
         * IndexOutOfBoundsException with a message listing all three values, and only after that
         * does fromIndex above toIndex throw IllegalArgumentException. So (4, 2, 3) passes the
         * bounds test even though fromIndex exceeds size, and fails with IllegalArgumentException;
         * an empty range such as (2, 2, 5) passes.
         */
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    StringConcatHelper.buildRangeMessage(
                        fromIndex,
                        toIndex,
                        "fromIndex: ",
                        ", toIndex: ",
                        ", size: "
                    ).append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(SharedHelpers.describeRange(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        /**
         * Makes two executeInTransaction calls on the same database in order,
         * ChannelConfigClearTask with 1 first and then with 0; the second call starts only after
         * the first returns.
         */
        @JvmStatic
        suspend fun clearDatabaseSuspend(dao: ChannelConfigDao) {
            ReactUtils.executeInTransaction(dao.database as ChatDatabase_Impl, ChannelConfigClearTask(dao, 1))
            ReactUtils.executeInTransaction(dao.database as ChatDatabase_Impl, ChannelConfigClearTask(dao, 0))
        }

        /**
         * Copies only id and generation into a WorkSpecId; no other field of the spec is carried
         * over.
         */
        @JvmStatic
        fun toSearchResult(spec: WorkSpec): WorkSpecId {
            return WorkSpecId(spec.id, spec.generation)
        }

        /**
         * Returns the X focus point of a touch event, leaving out the pointer at actionIndex when
         * the masked action equals 6. With average true it is the mean X of the remaining
         * pointers: pointers at 10, 20 and 60 give 30, or 15 when pointer 2 is left out. With
         * average false it is the X of the last pointer, or of the one before it when the last is
         * left out.
         */
        @JvmStatic
        fun getCentroidX(event: MotionEvent, average: Boolean): Float {
            val action = event.actionMasked
            val pointerIndex = if (action == 6) event.actionIndex else -1
            if (average) {
                var sum = 0f
                var count = 0
                val pointerCount = event.pointerCount
                for (i in 0 until pointerCount) {
                    if (i == pointerIndex) continue
                    sum += event.getX(i)
                    count++
                }
                return sum / count
            }
            var value = event.pointerCount - 1
            if (value == pointerIndex) {
                value = event.pointerCount - 2
            }
            return event.getX(value)
        }

        /**
         * Mirrors getCentroidX with Y coordinates, including the same exclusion of the pointer at
         * actionIndex when the masked action equals 6.
         */
        @JvmStatic
        fun getCentroidY(event: MotionEvent, average: Boolean): Float {
            val action = event.actionMasked
            val pointerIndex = if (action == 6) event.actionIndex else -1
            if (average) {
                var sum = 0f
                var count = 0
                val pointerCount = event.pointerCount
                for (i in 0 until pointerCount) {
                    if (i == pointerIndex) continue
                    sum += event.getY(i)
                    count++
                }
                return sum / count
            }
            var value = event.pointerCount - 1
            if (value == pointerIndex) {
                value = event.pointerCount - 2
            }
            return event.getY(value)
        }

        @JvmStatic
        fun resetPaddingBottom(viewModel: ChatViewModel) {
            viewModel.setPaddingBottom(ScreenState.ZERO)
        }

        /**
         * Makes two executeInTransaction calls in order: ChannelConfigUpsertTask with 2, the dao
         * and the entity's id, then ChannelConfigCallable with the entity's childIds and 1, the
         * same call deleteCachedItems makes for children. processEntity below starts this function
         * from a raw Continuation.
         */
        @JvmStatic
        suspend fun insertItemsSuspend(dao: ChannelConfigDao, entity: ChannelConfigEntity) {
            val record = entity.id
            ReactUtils.executeInTransaction(dao.database as ChatDatabase_Impl, ChannelConfigUpsertTask(2, dao, record))
            val childIds = entity.childIds
            ReactUtils.executeInTransaction(dao.database as ChatDatabase_Impl, ChannelConfigCallable(dao, childIds, 1))
        }

        /** insertItemsSuspend in continuation form (app/dispatch5/LambdaDispatcher kind 14). */
        @JvmStatic
        fun processEntity(dao: ChannelConfigDao, entity: ChannelConfigEntity, continuation: Continuation<Any?>): Any? =
            (suspend { insertItemsSuspend(dao, entity) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * The only abstract member, so a subclass is needed only to supply it; it takes a DrawTarget
     * and x and y as floats, and nothing in this class calls it.
     */
    abstract fun applyFrame(target: DrawTarget, x: Float, y: Float)
}
