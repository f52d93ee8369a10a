/*
 * Builds several Compose screens directly on the low-level composer API, together with standalone
 * helpers for packed float pairs, image size and scale resolution, stream copying, React Native
 * text line metrics and React instance setup. Every composable runs in one order:
 * startRestartGroup, fold the caller's changed flags and fresh comparisons into a dirty mask, then
 * either skip to the group end or run the body, then endRestartGroup and attach a restarter
 * holding the same arguments so the runtime can recompose that function on its own. Inside a body,
 * each remembered value is read from its slot, rebuilt when a key changed or when the slot still
 * holds Composers.EMPTY, and written back, mostly inside a replace group of its own so slots never
 * shift between calls. Route functions resolve their view model from the current
 * ViewModelStoreOwner and pass it, with remembered callbacks, down to content functions, which
 * emit layout nodes through the NodeOps setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.screen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.pulltorefresh.PullToRefreshElement
import androidx.compose.ui.platform.LocalContext
import appstate.AppContext
import assertions.Checks
import background.BackgroundRestarter
import background.ClickCallbacks
import backhandler.BackButtonHandler
import bundles.BundleDownloader
import callbacks.PairCallbacks
import callbacks.StateCallbacks
import clicks.ClickWrappers
import collectors.Collectors
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.WritableArray
import com.facebook.react.common.LifecycleState
import com.facebook.react.jscexecutor.JSCExecutor
import com.facebook.soloader.SoLoader
import com.google.android.gms.internal.measurement.v1_2
import com.zenbevio.rn.BundleSourceType
import common.ByteOutput
import common.CommonUi
import components.Components
import content.ContentHelpers
import corepackages.CorePackage
import device.DeviceInfo
import devsupport.DevSupportFactory
import di.ScopeProvider
import dialoghost.DialogHost
import dialogs.DialogState
import discope.DependencyScope
import errors.ErrorViewRestarter
import executors.HermesFactory
import extras.EmptyExtrasBundle
import feed.FeedTracker
import feed.PairActions
import feed.ValueCallbacks
import focus.FocusController
import font.Weights
import graphics.ColorKit
import graphics.Colors
import groups.GroupHelpers
import home.HomeActions
import home.HomeRestarter
import home.HomeUiState
import home.HomeViewModel
import home.ItemActions
import home.RefreshAction
import home.RefreshEffect
import home.ScrollEffect
import home.ScrollOffsetEffect
import homecontent.HomeBody
import homecontent.RefreshContent
import images.AsyncImages
import interaction.PressSource
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import javax.inject.Provider
import jscfactory.JscFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import lambda.ComposableLambda
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxMeasure
import layout.ColumnMeasure
import layout.InsetsHolder
import layout.LayoutExtras
import layout.RowMeasure
import layout.VerticalArrangement
import lazy.ListState
import lazy.ListStates
import lifecycleowner.LifecycleLocals
import loadstate.ErrorInfo
import loadstate.LoggedIn
import loadstate.LoginState
import logging.Log
import login.BoundFunctionRef
import login.ContentLambdas
import login.DefaultContent
import login.LifecycleObservers
import login.LoginContentRestarter
import login.LoginViewModel
import login.RestartLambdas
import login.ScrollAlphas
import login.ScrollCallbacks
import login.SharedActions
import login.StateContent
import material.Progress
import material.ScaffoldKit
import material.TextKit
import mathutil.MathHelpers
import measure.ContentScales
import navbar.NavigationBarOptions
import navigation.NavigationKit
import network.NetworkStatus
import node.NodeOps
import noop.NoOpActions
import owners.OwnerLocals
import packing.IntPairs
import pager.FeedListState
import platform.CompositionLocals
import platform.InspectorInfos
import postimage.PostImageSlots
import pullrefresh.IndicatorHeightEffect
import pullrefresh.PullRefreshRestarter
import reactbuild.InstanceBuilder
import reactconfig.ReactHost
import reactconfig.ReactInitConfig
import reactconfig.ScreenProps
import reacthost.BundleLoadListener
import reacthost.HostActions
import reacthost.ReactHostViewModel
import reacthost.ReactHostViewModelFactory
import reactinstance.InstanceManager
import reactstate.LoadedCallbacks
import reactsupport.BridgeSupport
import refresh.RefreshConstants
import refresh.RefreshState
import refresh.RefreshStateFactory
import restart.ComposableRestarter
import runtime.Composers
import runtime.Effects
import runtime.GroupComposer
import runtime.MutableFloatState
import runtime.MutableStateValue
import runtime.RuntimeHelpers
import runtime.ScopeHolder
import runtime.Sentinels
import runtime.StateValue
import saveable.Saveables
import savedstate.ComposeOwner
import savedstate.OwnerLookups
import scopes.ScopeLocals
import screenkit.ScreenKit
import scroll.InitialScrollFactory
import scroll.OverscrollLocals
import scroll.ScrollPosition
import scrollretry.RetryNestedScroll
import sequences.ViewParents
import shape.RoundedShapes
import sizes.Dimension
import sizes.Pixels
import sizes.Scale
import sizes.SizeSpec
import sizing.SizeModifiers
import stage.FocusCallbacks
import stage.StageActionCallbacks
import stage.StageErrorCallbacks
import stage.StageInitEffect
import stage.StageInputCallbacks
import stage.StageViewModel
import stagestate.StageUiState
import state.LoadingViews
import states.StateViews
import status.ConnectionState
import status.Connecting
import status.Disconnected
import status.Failed
import status.Idle
import status.Loading
import status.ScreenRestarter
import status.StatusBarRestarter
import streams.PositionedInputStream
import strings.StringResources
import styles.StyleKit
import supplier.MemoizingSupplier
import supplier.SerializableMemoizingSupplier
import supplier.ValueSupplier
import textformat.Decorations
import textformat.TextAlignment
import textstyle.TextStyleSpec
import throttle.ThrottledClick
import timing.TimeSpan
import timing.TimingSettings
import topbar.TopBars
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierFactories
import ui.UiModifier
import uiutil.ClipModifiers
import uiutil.SystemBars
import unit.Density
import units.TextUnits
import viewmodels.ViewModelKit
import webfeature.WebFeatureKind
import wrappers.CallbackWrappers
import wrappers.ReactScreenRestarter

@Volatile
@JvmField
var instance: InstanceHolder? = null

/**
 * Provider exposed as a plain static field that any caller may set or read; it starts as null, so
 * readers have to handle that case.
 */
@JvmField
var viewModelFactory: Provider<*>? = null

/**
 * Same shape as viewModelFactory: a separate nullable static Provider slot that starts as null.
 */
@JvmField
var appViewModelFactory: Provider<*>? = null

fun intsEqual(
    a: Int,
    b: Int,
): Boolean = a == b

/**
 * Finds the nearest ComposeOwner for this view. The sequence starts at the view itself and steps
 * outward through OwnerLookups.PARENT, each view is mapped through OwnerLookups.OWNER_TAG with
 * nulls dropped, and the first value left wins. The cast is to a nullable type, so a chain where
 * no view yields a value returns null instead of throwing.
 */
fun View.findComposeOwnerTag(): ComposeOwner? {
    return ViewParents.generateSequence(this, OwnerLookups.PARENT).mapNotNull(OwnerLookups.OWNER_TAG).firstOrNull() as ComposeOwner?
}

/**
 * Measures each laid-out line and returns one map per line, in line order, inside a React Native
 * WritableArray. Pixel values from the Layout are divided by the display density, so every number
 * leaves in density-independent units. Cap height and x height come from the glyph bounds of "T"
 * and "x" and are the same on every line.
 */
fun buildTextLineMetrics(
    text: SpannableStringBuilder,
    textLayout: Layout,
    textPaint: TextPaint,
    context: Context,
): WritableArray {
    val displayMetrics = context.resources.displayMetrics
    val lineInfo = Arguments.createArray()

    // A copy is scaled so the caller's paint keeps its size. Glyph bounds land in an integer Rect,
    // so measuring at 100 times the size and dividing by 100 afterwards keeps the fraction that
    // rounding at the real size would lose.
    val fontPaint = TextPaint(textPaint)
    fontPaint.textSize *= 100f
    val bounds = Rect()

    fontPaint.getTextBounds("T", 0, 1, bounds)
    // Example: at 14 px a "T" might round to 10 px, but at 1400 px it might measure 1003, giving
    // 10.03 px and, at density 2, a cap height of 5.015.
    val capHeight = bounds.height() / 100f / displayMetrics.density

    fontPaint.getTextBounds("x", 0, 1, bounds)
    val xHeight = bounds.height() / 100f / displayMetrics.density

    for (i in 0 until textLayout.lineCount) {
        // A line whose last character is a newline takes getLineMax, any other line getLineWidth.
        // The isNotEmpty check keeps getLineEnd(i) - 1 from indexing position -1 of an empty text.
        val intrinsicWidth: Float =
            if (text.isNotEmpty() && text.get(textLayout.getLineEnd(i) - 1) == '\n') {
                textLayout.getLineMax(i)
            } else {
                textLayout.getLineWidth(i)
            }
        // The Rect is shared with the glyph measurements above and across iterations, so it is
        // cleared before getLineBounds fills it for this line.
        bounds.setEmpty()
        textLayout.getLineBounds(i, bounds)
        val line =
            Arguments.createMap().apply {
                putDouble("x", (textLayout.getLineLeft(i) / displayMetrics.density).toDouble())
                putDouble("y", (bounds.top / displayMetrics.density).toDouble())
                putDouble("width", (intrinsicWidth / displayMetrics.density).toDouble())
                putDouble("height", (bounds.height() / displayMetrics.density).toDouble())
                putDouble("descender", (textLayout.getLineDescent(i) / displayMetrics.density).toDouble())
                // Layout reports ascent as a negative distance above the baseline, so it is
                // negated to give a positive ascender, while descent is already positive.
                putDouble("ascender", (-textLayout.getLineAscent(i) / displayMetrics.density).toDouble())
                putDouble("baseline", (textLayout.getLineBaseline(i) / displayMetrics.density).toDouble())
                putDouble("capHeight", capHeight.toDouble())
                putDouble("xHeight", xHeight.toDouble())
                // The substring runs from the line's start offset to its end offset, so a trailing
                // newline or space that ends the line is part of the text.
                putString("text", text.subSequence(textLayout.getLineStart(i), textLayout.getLineEnd(i)).toString())
            }
        lineInfo.pushMap(line)
    }

    return lineInfo
}

/**
 * Adds a scroll element built from the ScrollPosition through ModifierFactories.composedWith with
 * a no-op inspector; the final flag passed with the state is false, the only difference from
 * applyScrollStateReversed.
 */
fun applyScrollState(
    modifier: UiModifier,
    state: ScrollPosition,
): UiModifier =
    ModifierFactories.composedWith(modifier, InspectorInfos.NO_OP, androidx.compose.foundation.g_2(state, false, null, true, false))

/**
 * Collects every WebFeatureKind whose featureName equals the given string, so several kinds may
 * share one name, and answers true as soon as any one of them is usable. An unknown name is not
 * treated as unsupported: it throws RuntimeException.
 */
fun isFeatureKindSupportedByDeviceGroup(string: String): Boolean {
    val allKinds = HashSet<WebFeatureKind>()
    WebFeatureKind.values().forEach {
        allKinds.add(it)
    }
    val matchingKinds = HashSet<WebFeatureKind>()
    allKinds.forEach {
        if (it.featureName == string) {
            matchingKinds.add(it)
        }
    }
    if (matchingKinds.isEmpty()) {
        throw RuntimeException("Unknown feature $string")
    } else {
        matchingKinds.forEach {
            val minSdk = it.minSdkVersion
            // && binds tighter than ||, so this reads as (minSdk known and reached) or WebView
            // support. Example: minSdk 26 on an SDK 29 device returns true without calling
            // isSupportedByWebView; minSdk -1 means no SDK gate, so only isSupportedByWebView
            // decides for that kind.
            if (minSdk != -1 && Build.VERSION.SDK_INT >= minSdk || it.isSupportedByWebView()) {
                return true
            }
        }
        // Reached only when every kind sharing the name failed both tests.
        return false
    }
}

/**
 * Tests both 32-bit float halves of a packed Long at once without unpacking them.
 */
fun isNanPacked(packed: Long): Boolean {
    // Zero in a lane when that lane's exponent bits are all set.
    val exponents = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    // After the xor each lane holds only exponent bits, so its top bit is clear and subtracting
    // one sets that top bit only in a lane that was zero; ANDing with the complement and the two
    // lane top bits keeps exactly that case. The result is true only when no lane is zero, that
    // is, when neither float has all its exponent bits set.
    return (exponents.inv() and (exponents - 4294967297L) and -9223372034707292160L) == 0L
}

fun isNotInfinitePacked(packed: Long): Boolean {
    // Clears bit 31 of each 32-bit half, the sign bit of each float, and compares with one fixed
    // packed constant, so the sign of either value is ignored; the result is always the negation
    // of isInfinitePacked.
    return packed and 9223372034707292159L != 9205357640488583168L
}

fun isInfinitePacked(packed: Long): Boolean {
    // Same masking as isNotInfinitePacked with the opposite result: true only when both halves,
    // with their sign bits cleared, match the fixed constant exactly.
    return packed and 9223372034707292159L == 9205357640488583168L
}

/**
 * Interpolates two packed float pairs lane by lane: the high 32 bits of each Long are read back as
 * the first float and the low 32 bits as the second, each pair goes through MathHelpers.lerp with
 * the same fraction, and packFloats rebuilds a Long in the same layout.
 */
fun lerpPackedSize(
    fraction: Float,
    start: Long,
    end: Long,
): Long {
    // Example: start packs (0, 0), end packs (10, 20) and fraction 0.5, so the first lane calls
    // lerp(0f, 10f, 0.5f) and the second lerp(0f, 20f, 0.5f).
    return packFloats(
        MathHelpers.lerp(Float.fromBits((start shr 32).toInt()), Float.fromBits((end shr 32).toInt()), fraction),
        MathHelpers.lerp(
            Float.fromBits((start and 4294967295L).toInt()),
            Float.fromBits((end and 4294967295L).toInt()),
            fraction,
        ),
    )
}

/**
 * Wraps a supplier so it is computed once. A supplier that already memoizes, in either form, is
 * returned unchanged so it is never wrapped twice; a Serializable one gets the serializable
 * wrapper so it can still be serialized; anything else gets the plain MemoizingSupplier. If the
 * memoizing types are themselves Serializable, the first branch has to stay first or they would be
 * wrapped again.
 */
fun wrapSerializable(s: ValueSupplier): ValueSupplier =
    when (s) {
        is MemoizingSupplier, is SerializableMemoizingSupplier -> s
        is java.io.Serializable -> SerializableMemoizingSupplier(s)
        else -> MemoizingSupplier(s)
    }

/**
 * Sets the interval of the given settings to TimeSpan.ZERO; setZeroDelay and setZeroTimeout do the
 * same for the delay and the timeout.
 */
fun setZeroInterval(u: TimingSettings) {
    u.setInterval(TimeSpan.ZERO)
}

/**
 * Remembers a ScrollPosition that starts at 0 and survives recreation through
 * ScrollPosition.SAVER. The InitialScrollFactory sits in a remembered slot and is rebuilt only
 * when changedInt(0) reports a change, which with a constant 0 happens at most on first
 * composition, so rememberSaveable sees the same factory on every recomposition.
 */
fun rememberScrollState(composer: GroupComposer): ScrollPosition {
    val os = arrayOfNulls<Any>(0)
    val saver = ScrollPosition.SAVER
    val changed = composer.changedInt(0)
    var factory = composer.rememberedValue()
    if (changed || factory == Composers.EMPTY) {
        factory = InitialScrollFactory(0)
        composer.updateRememberedValue(factory)
    }

    // No input keys (an empty array), no explicit key and the remembered factory; the last two
    // integers are the changed and default flags handed on to rememberSaveable.
    return Saveables.rememberSaveable(
        os,
        saver,
        null,
        factory as Function0<*>,
        composer,
        0,
        4,
    ) as ScrollPosition
}

/**
 * Stores the owner on this view as a tag under a fixed resource id; passing null clears that tag.
 */
fun View.setComposeOwnerTag(f: ComposeOwner?) {
    setTag(2131362524, f)
}

/**
 * Turns one dimension into a pixel count. A Pixels value gives its px; any other dimension becomes
 * a sentinel picked by the scale's ordinal, Int.MIN_VALUE for ordinal 0 and Int.MAX_VALUE for
 * ordinal 1. resolveSizeWithin passes each result through StyleKit.isMinOrMaxInt before clamping
 * it.
 */
fun resolveConstraintSize(
    dimension: Dimension,
    sizeConstraint: Scale,
): Int {
    if (dimension is Pixels) {
        return dimension.px
    }
    // Any ordinal above 1 throws NoWhenBranchMatchedException.
    return when (sizeConstraint.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Same as applyScrollState except that the final flag passed to the scroll element is true;
 * navigateToStage uses this form for its scrolling form column.
 */
fun applyScrollStateReversed(
    modifier: UiModifier,
    state: ScrollPosition,
): UiModifier =
    ModifierFactories.composedWith(modifier, InspectorInfos.NO_OP, androidx.compose.foundation.g_2(state, false, null, true, true))

fun setZeroDelay(u: TimingSettings) {
    u.setDelay(TimeSpan.ZERO)
}

/**
 * Pull-to-refresh container: an outer box carries the PullToRefreshElement and holds two children,
 * a content box offset by 0.4 times the indicator height and a box for the indicator. A saveable
 * RefreshState owns the pull offset, and a remembered float state holds the indicator height,
 * which IndicatorHeightEffect updates from that state and the threshold in pixels.
 */
fun PullRefreshLayout(
    modifier: UiModifier,
    isRefreshing: Boolean,
    onRefresh: Function0<*>,
    threshold: Float,
    indicator: ComposableLambda,
    content: ComposableLambda,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1271837213)
    // Per-parameter change flags: bit 0 of changed forces a rerun and each parameter owns three
    // bits from bit 1 upward, in declaration order. When the caller left a parameter's bits zero,
    // the composer compares it with the stored value and records 4 for changed or 2 for unchanged,
    // shifted into that parameter's slot; modifier uses slot 0, so 4 or 2 as they stand,
    // isRefreshing slot 1, so 32 or 16.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isRefreshing)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRefresh)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedFloat(threshold)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(indicator)) 16384 else 8192)
    }
    val fullDirty = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(content)) 131072 else 65536) else dirty
    // 0x12493 selects the force bit plus the unchanged bit of each of the six slots (2, 16, 128,
    // 1024, 8192, 65536); 74898 is that mask without the force bit, so the body is skipped only
    // when all six parameters came through unchanged, nothing forces a rerun and the composer
    // allows skipping.
    if ((fullDirty and 0x12493) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Defaults block: when bit 0 of changed is set and the stored defaults are still valid,
        // the composer skips past default evaluation; this function has no default parameters, so
        // nothing below depends on that branch.
        composer.startDefaults()
        val emptyModifier = EmptyModifier.INSTANCE
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val refreshMarker = RefreshConstants.MARKER
        // RefreshState is restored through RefreshState.SAVER after recreation and created by
        // RefreshStateFactory the first time; the same object goes to PullToRefreshElement below,
        // so the gesture and the indicator read one offset.
        val refreshState = Saveables.rememberSaveable(arrayOfNulls<Any>(0), RefreshState.SAVER, null, RefreshStateFactory.INSTANCE, composer, 3072, 4) as RefreshState
        // threshold is converted through the current LOCAL_DENSITY, because IndicatorHeightEffect
        // works with the pixel value while PullToRefreshElement receives the threshold as passed.
        val thresholdPx = (composer.consume(CompositionLocals.LOCAL_DENSITY) as Density).toPx(threshold)
        composer.startReplaceGroup(-138594123)
        // The indicator height starts at 0 and lives in its own replace group, so its slot is
        // never confused with the effect slot that follows.
        var heightValue = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (heightValue == empty) {
            heightValue = RuntimeHelpers.mutableFloatStateOf(0.0f)
            composer.updateRememberedValue(heightValue)
        }
        val indicatorHeight = heightValue as MutableFloatState
        composer.endGroup(false)
        val offsetKey: Float = (refreshState.offset.currentValue() as Number).toFloat()
        composer.startReplaceGroup(-138589630)
        // The effect block is rebuilt when the refresh state instance or the pixel threshold
        // changes, so it never holds a stale pair of them.
        val effectChanged = composer.changed(refreshState) or composer.changedFloat(thresholdPx)
        var effect = composer.rememberedValue()
        if (effectChanged || effect == empty) {
            effect = IndicatorHeightEffect(refreshState, thresholdPx, indicatorHeight, null)
            composer.updateRememberedValue(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composer.endGroup(false)
        // Keyed on the current offset value, so each change of the pull offset cancels the running
        // effect and starts it again with the latest block.
        Effects.LaunchedEffect(composer, offsetKey, effectBlock)
        // Example: an indicator height of 100 px gives 40.0, which becomes the content box's
        // offset argument and is also handed to the indicator lambda.
        val indicatorOffset = 0.4 * indicatorHeight.floatValue()
        val progress = (refreshState.offset.currentValue() as Number).toFloat()
        val boxModifier =
            modifier.then(PullToRefreshElement(isRefreshing, onRefresh, true, refreshState, threshold))
                .then(androidx.compose.foundation.layout.c_2.c)
        val topStart = Alignments.TOP_START
        val outerPolicy = BoxMeasure.boxPolicy(topStart, false)
        val outerKey = composer.compoundKeyHash
        val outerLocals = composer.currentCompositionLocalMap()
        val outerModifier = ModifierFactories.materialize(composer, boxModifier)
        val constructor = NodeOps.CONSTRUCTOR
        // Node emission, repeated for each box below: startReusableNode, then createNode on first
        // insertion or useNode to reuse the existing node, then updateNode writes the measure
        // policy, the composition locals, the compound key hash and the materialized modifier. The
        // key hash is written only when inserting or when the stored value differs from the
        // current hash.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.SET_MEASURE_POLICY
        RuntimeHelpers.updateNode(composer, outerPolicy, setPolicy)
        val setLocals = NodeOps.SET_LOCAL_MAP
        RuntimeHelpers.updateNode(composer, outerLocals, setLocals)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != outerKey) {
            v1_2.x(outerKey, composer, outerKey, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        RuntimeHelpers.updateNode(composer, outerModifier, setModifier)
        val offset = indicatorOffset.toFloat()
        val contentModifier = androidx.compose.foundation.layout.a_2.i(emptyModifier, 0f, offset)
        val contentPolicy = BoxMeasure.boxPolicy(topStart, false)
        val contentKey = composer.compoundKeyHash
        val contentLocals = composer.currentCompositionLocalMap()
        val contentNodeModifier = ModifierFactories.materialize(composer, contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, contentPolicy, setPolicy)
        RuntimeHelpers.updateNode(composer, contentLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != contentKey) {
            v1_2.x(contentKey, composer, contentKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, contentNodeModifier, setModifier)
        // Shifting by 15 moves the content parameter's bits from slot 5 into slot 0, where the
        // content lambda reads its own change flags.
        ContentHelpers.invokeContent((fullDirty shr 15) and 0xe, composer, content, true)
        val indicatorModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
        val indicatorPolicy = BoxMeasure.boxPolicy(topStart, false)
        val indicatorKey = composer.compoundKeyHash
        val indicatorLocals = composer.currentCompositionLocalMap()
        val indicatorNodeModifier = ModifierFactories.materialize(composer, indicatorModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, indicatorPolicy, setPolicy)
        RuntimeHelpers.updateNode(composer, indicatorLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != indicatorKey) {
            v1_2.x(indicatorKey, composer, indicatorKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, indicatorNodeModifier, setModifier)
        // The indicator receives the raw pull offset as progress and the scaled offset; shifting
        // by 6 and masking with 0x380 passes the indicator parameter's slot 4 bits on in slot 2
        // for the lambda.
        indicator.invoke(progress, offset, composer, (fullDirty shr 6) and 0x380)
        composer.endGroup(true)
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // When the runtime keeps a restart scope, it stores a restarter holding the original
        // arguments and the caller's changed flags, so this function can be recomposed on its own
        // without rerunning its caller.
        scope.block = PullRefreshRestarter(modifier, isRefreshing, onRefresh, threshold, indicator, content, changed)
    }
}

/**
 * Draws a cropped background image that fills the given modifier, taken from drawable or, when
 * drawable is null, from a fixed fallback resource.
 */
fun PostBackground(
    modifier: UiModifier,
    drawable: Int?,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(29165989)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    // Skips only when modifier and drawable both came through unchanged (bits 2 and 16), the force
    // bit is clear and the composer allows skipping.
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(drawable)) 32 else 16) else dirty) and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val fillModifier = modifier.then(androidx.compose.foundation.layout.c_2.c)
        CommonUi.image(
            Components.painterFor(drawable ?: 2131231309, composer, 0), "Post Bg Picture", fillModifier, null,
            ContentScales.CROP, 0.0f, null, composer, 24624, 104,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = BackgroundRestarter(modifier, drawable, changed, 1, false)
    }
}

/**
 * Stage screen: resolves a StageViewModel from the ViewModelStoreOwner when none is supplied,
 * seeds its state with playlistId when one is given, and lays out a clickable background column
 * holding a back and close bar, a scrolling form with the title and StageActions, and a primary
 * submit button. Loading adds an overlay and a non-null error adds a dialog whose message depends
 * on connectivity.
 */
fun navigateToStage(
    playlistId: String?,
    viewModel: StageViewModel?,
    navigateBack: Function1<*, *>,
    closeAllStages: Function1<*, *>,
    navigateTo: Function1<*, *>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1479847128)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(playlistId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // viewModel is never compared: its slot is always marked unchanged (0x10), so a different
        // view model alone never stops the body from being skipped.
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateBack)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(closeAllStages)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateTo)) 16384 else 8192)
    }
    val resolvedViewModel: StageViewModel?
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    } else {
        composer.startDefaults()
        val vm: StageViewModel
        val defaultsDirty: Int
        // With valid stored defaults the passed view model is used and must be non-null, or !!
        // throws; otherwise one is fetched or created from the owner's ViewModelStore with default
        // extras and the current scope. Both paths clear slot 1's bits so the checks below never
        // read them.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            vm = viewModel!!
            defaultsDirty = dirty and 0x70.inv()
        } else {
            composer.startReplaceableGroup(-1614864554)
            // Without a ViewModelStoreOwner in composition there is nowhere to keep the view
            // model, so composition fails here with IllegalStateException.
            val owner =
                OwnerLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = ScreenKit.defaultExtras(owner)
            val scope = ScopeProvider.currentScope(composer)
            val created = ViewModelKit.resolveViewModel(StageViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
            composer.endGroup(false)
            vm = created as StageViewModel
            defaultsDirty = dirty and 0x70.inv()
        }
        resolvedViewModel = vm
        composer.endDefaults()
        val uiState = Collectors.collectWithLifecycle(vm.uiState, composer)
        // This runs on every execution of the body, not once: each time the screen composes with a
        // non-null playlistId, the state is replaced by StageUiState.copyOf of its current value
        // carrying that id.
        if (playlistId != null) {
            val stateFlow = vm.mutableState
            stateFlow.updateState(null, StageUiState.copyOf(stateFlow.value as StageUiState, playlistId, null, false, false, false, null, 126))
        }
        val context = composer.consume(LocalContext) as Context
        val focusController = composer.consume(CompositionLocals.LOCAL_FOCUS_MANAGER) as FocusController
        // One scroll state is shared by TopBars.ScrollEffect and the form column below, so both
        // work from the same position.
        val scrollPosition = rememberScrollState(composer)
        TopBars.ScrollEffect(scrollPosition, composer, 0)
        composer.startReplaceGroup(-796559821)
        val viewModelChanged = composer.changedInstance(vm)
        var initEffect = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (viewModelChanged || initEffect == empty) {
            initEffect = StageInitEffect(vm, null)
            composer.updateRememberedValue(initEffect)
        }
        val initBlock = initEffect as Function2<*, *, *>
        composer.endGroup(false)
        // Keyed on Unit, so StageInitEffect starts once when the screen enters composition; a
        // block rebuilt for a new view model does not restart it.
        Effects.LaunchedEffect(composer, Unit, initBlock)
        composer.startReplaceGroup(-796557538)
        // Slot 2 bits of navigateBack: 256 means it was reported changed, which makes the
        // callbacks below be rebuilt around the current function.
        val backBits = defaultsDirty and 0x380
        val backChanged = if (backBits == 256) 1 else 0
        var backCallback = composer.rememberedValue()
        if (backChanged != 0 || backCallback == empty) {
            backCallback = CallbackWrappers(2, navigateBack)
            composer.updateRememberedValue(backCallback)
        }
        val onBack = backCallback as Function0<*>
        composer.endGroup(false)
        NavigationKit.BackHandler(false, onBack, composer, 0, 1)
        val emptyModifier = EmptyModifier.INSTANCE
        val backgroundModifier =
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c,
                StyleKit.colorResource(2131099830, composer),
                ColorKit.RECTANGLE,
            )
        composer.startReplaceGroup(-796550347)
        val focusChanged = composer.changedInstance(focusController)
        var clearFocus = composer.rememberedValue()
        if (focusChanged || clearFocus == empty) {
            clearFocus = FocusCallbacks(focusController, 0)
            composer.updateRememberedValue(clearFocus)
        }
        val onBackgroundClick = clearFocus as Function0<*>
        composer.endGroup(false)
        // Mask 1 takes throttledClickable's default interval, so background clicks are throttled
        // at 500 ms and the passed 0L is ignored.
        val screenModifier = backgroundModifier.throttledClickable(0L, onBackgroundClick, 1)
        val top = Arrangements.TOP
        val start = Alignments.START
        val screenPolicy = ColumnMeasure.columnPolicy(top, start, composer, 0)
        val screenKey = composer.compoundKeyHash
        val screenLocals = composer.currentCompositionLocalMap()
        val screenNodeModifier = ModifierFactories.materialize(composer, screenModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.SET_MEASURE_POLICY
        RuntimeHelpers.updateNode(composer, screenPolicy, setPolicy)
        val setLocals = NodeOps.SET_LOCAL_MAP
        RuntimeHelpers.updateNode(composer, screenLocals, setLocals)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != screenKey) {
            v1_2.x(screenKey, composer, screenKey, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        RuntimeHelpers.updateNode(composer, screenNodeModifier, setModifier)
        composer.startReplaceGroup(723046315)
        // The back action is rebuilt when the view model or navigateBack changes; the close action
        // below does the same for closeAllStages using its slot 3 bits (0x1c00 equal to 2048).
        val backActionChanged = composer.changedInstance(vm) or (backBits == 256)
        var backAction = composer.rememberedValue()
        if (backActionChanged || backAction == empty) {
            backAction = StageActionCallbacks(vm, navigateBack, 0)
            composer.updateRememberedValue(backAction)
        }
        val onBackClick = backAction as Function0<*>
        composer.endGroup(false)
        composer.startReplaceGroup(723050350)
        val closeChanged = composer.changedInstance(vm) or ((defaultsDirty and 0x1c00) == 2048)
        var closeAction = composer.rememberedValue()
        if (closeChanged || closeAction == empty) {
            closeAction = StageActionCallbacks(vm, closeAllStages, 1)
            composer.updateRememberedValue(closeAction)
        }
        val onCloseClick = closeAction as Function0<*>
        composer.endGroup(false)
        TopBars.BackCloseBar(onBackClick, onCloseClick, null, composer, 0)
        val heightModifier = SizeModifiers.fillMaxHeightFraction(emptyModifier, 1.0f)
        val horizontalPadding = 30f
        // Horizontal padding of 30 on both sides, then the reversed scroll modifier bound to the
        // remembered scrollPosition.
        val formModifier =
            applyScrollStateReversed(
                androidx.compose.foundation.layout.a_2.p(heightModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                scrollPosition,
            )
        val formPolicy = ColumnMeasure.columnPolicy(top, start, composer, 0)
        val formKey = composer.compoundKeyHash
        val formLocals = composer.currentCompositionLocalMap()
        val formNodeModifier = ModifierFactories.materialize(composer, formModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, formPolicy, setPolicy)
        RuntimeHelpers.updateNode(composer, formLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != formKey) {
            v1_2.x(formKey, composer, formKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, formNodeModifier, setModifier)
        // defaultsDirty and 0xe passes playlistId's change bits on unchanged, since it sits in
        // slot 0 for both functions.
        TopBars.Title(playlistId, 0.0f, composer, defaultsDirty and 0xe, 2)
        // Shifting by 6 moves navigateTo's bits from slot 4 (bits 13 to 15) down to slot 2, where
        // StageActions takes navigateTo.
        StageActions(vm, uiState.value as StageUiState, navigateTo, context, composer, (defaultsDirty shr 6) and 0x380)
        composer.endGroup(true)
        val buttonModifier =
            LayoutExtras.imePadding(
                LayoutExtras.navigationBarsPadding(
                    androidx.compose.foundation.layout.a_2.p(emptyModifier, horizontalPadding, 0.0f, horizontalPadding, 24f, 2),
                ),
            )
        val buttonText = StringResources.stringResource(2131821283, composer)
        val submitEnabled = (uiState.value as StageUiState).submitEnabled
        composer.startReplaceGroup(723076875)
        val submitChanged = composer.changedInstance(vm) or composer.changedInstance(context)
        var submitAction = composer.rememberedValue()
        if (submitChanged || submitAction == empty) {
            submitAction = SharedActions(29, vm, context)
            composer.updateRememberedValue(submitAction)
        }
        val onSubmit = submitAction as Function0<*>
        composer.endGroup(false)
        StyleKit.PrimaryButton(0, composer, buttonModifier, buttonText, onSubmit, submitEnabled)
        composer.endGroup(true)
        composer.startReplaceGroup(-796514706)
        // Emitted after the screen column has closed, so the overlay is a sibling of that column
        // rather than a child.
        if ((uiState.value as StageUiState).loading) {
            LoadingViews.LoadingOverlay(null, composer, 0, 1)
        }
        composer.endGroup(false)
        if ((uiState.value as StageUiState).error != null) {
            composer.startReplaceGroup(-796510402)
            // With no network the fixed connectivity string is shown whatever the error says;
            // otherwise the error's message, or an empty string when it has none.
            val message: String =
                if (!NetworkStatus.isConnected(AppContext.INSTANCE.networkInfo())) {
                    StringResources.stringResource(2131821170, composer)
                } else {
                    (uiState.value as StageUiState).error?.message ?: ""
                }
            composer.endGroup(false)
            val currentError = (uiState.value as StageUiState).error
            composer.startReplaceGroup(-796501491)
            val dismissChanged = composer.changedInstance(vm)
            var dismissAction = composer.rememberedValue()
            if (dismissChanged || dismissAction == empty) {
                dismissAction = StageErrorCallbacks(vm, 0)
                composer.updateRememberedValue(dismissAction)
            }
            val onDismiss = dismissAction as Function0<*>
            composer.endGroup(false)
            StateViews.ErrorDialog(message, 0, onDismiss, composer, 0)
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestarter(playlistId, resolvedViewModel, navigateBack, closeAllStages, navigateTo, changed, 6)
    }
}

/**
 * Column of stage inputs: a password field wired to five view model callbacks, a spacer of 20,
 * then a reset-password link aligned to start. Each callback sits in its own replace group and is
 * rebuilt only when the view model instance changes.
 */
fun StageActions(
    viewModel: StageViewModel,
    uiState: StageUiState,
    navigateTo: Function1<*, *>,
    context: Context,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-463579250)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(navigateTo)) 256 else 128) else dirty
    // Only viewModel (slot 0) and navigateTo (slot 2) are tracked: 0x83 checks the force bit and
    // their unchanged bits, and 130 is 2 plus 128. uiState and context are not compared, so a
    // change to them alone does not stop the body from being skipped.
    if ((fullDirty and 0x83) == 130 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        val verticalPadding = 24f
        val paddedModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
        val top = Arrangements.TOP
        val start = Alignments.START
        val columnPolicy = ColumnMeasure.columnPolicy(top, start, composer, 0)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ModifierFactories.materialize(composer, paddedModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
        RuntimeHelpers.updateNode(composer, columnLocals, NodeOps.SET_LOCAL_MAP)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            v1_2.x(columnKey, composer, columnKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, columnModifier, NodeOps.SET_MODIFIER)
        val label = StringResources.stringResource(2131821172, composer)
        composer.startReplaceGroup(1838357774)
        val firstChanged = composer.changedInstance(viewModel)
        var firstInput = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (firstChanged || firstInput == empty) {
            firstInput = StageInputCallbacks(viewModel, 0)
            composer.updateRememberedValue(firstInput)
        }
        val onFirstInput = firstInput as Function1<*, *>
        composer.endGroup(false)
        composer.startReplaceGroup(1838360685)
        val pairChanged = composer.changedInstance(viewModel)
        var pairInput = composer.rememberedValue()
        if (pairChanged || pairInput == empty) {
            pairInput = PairCallbacks(viewModel, 11)
            composer.updateRememberedValue(pairInput)
        }
        val onPairInput = pairInput as Function2<*, *, *>
        composer.endGroup(false)
        composer.startReplaceGroup(1838365655)
        val secondChanged = composer.changedInstance(viewModel)
        var secondInput = composer.rememberedValue()
        if (secondChanged || secondInput == empty) {
            secondInput = StageInputCallbacks(viewModel, 1)
            composer.updateRememberedValue(secondInput)
        }
        val onSecondInput = secondInput as Function1<*, *>
        composer.endGroup(false)
        composer.startReplaceGroup(1838373751)
        val firstActionChanged = composer.changedInstance(viewModel)
        var firstAction = composer.rememberedValue()
        if (firstActionChanged || firstAction == empty) {
            firstAction = StageErrorCallbacks(viewModel, 1)
            composer.updateRememberedValue(firstAction)
        }
        val onFirstAction = firstAction as Function0<*>
        composer.endGroup(false)
        composer.startReplaceGroup(1838379054)
        val secondActionChanged = composer.changedInstance(viewModel)
        var secondAction = composer.rememberedValue()
        if (secondActionChanged || secondAction == empty) {
            secondAction = StageErrorCallbacks(viewModel, 2)
            composer.updateRememberedValue(secondAction)
        }
        val onSecondAction = secondAction as Function0<*>
        composer.endGroup(false)
        Components.PasswordField(label, false, onFirstInput, onPairInput, onSecondInput, onFirstAction, onSecondAction, 0L, composer, 0, 130)
        LayoutExtras.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 20f))
        val alignElement = HorizontalAlignElement(start)
        composer.startReplaceGroup(1838387541)
        // Rebuilt when navigateTo arrived flagged as changed (slot 2 reading 256) or the view
        // model instance differs.
        val resetChanged = ((fullDirty and 0x380) == 256) or composer.changedInstance(viewModel)
        var resetAction = composer.rememberedValue()
        if (resetChanged || resetAction == empty) {
            resetAction = StageActionCallbacks(viewModel, navigateTo, 2)
            composer.updateRememberedValue(resetAction)
        }
        val onReset = resetAction as Function0<*>
        composer.endGroup(false)
        ResetPasswordButton(alignElement, onReset, composer, 0)
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestarter(viewModel, uiState, navigateTo, context, changed, 18)
    }
}

/**
 * Underlined bold 16 sp text in a fixed color that runs resetPwd through a ClickWrappers instance
 * when tapped.
 */
fun ResetPasswordButton(
    modifier: UiModifier,
    resetPwd: Function0<*>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-21035159)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(resetPwd)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val text = StringResources.stringResource(2131821294, composer)
        val color = StyleKit.colorResource(2131099822, composer)
        // The style sets only the underline decoration; color, size and weight are passed to
        // TextKit.text separately.
        val style = TextStyleSpec(0L, 0L, null, 0L, Decorations.UNDERLINE, 0, 0, 0L, null, 16773119)
        val fontSize = TextUnits.sp(16)
        val weight = Weights.BOLD
        composer.startReplaceGroup(1082678347)
        // The click wrapper is rebuilt only when resetPwd's slot reads 32, meaning it was marked
        // changed by the caller or by the comparison above.
        val resetChanged = if ((dirty and 0x70) == 32) 1 else 0
        var click = composer.rememberedValue()
        if (resetChanged != 0 || click == Composers.EMPTY) {
            click = ClickWrappers(27, resetPwd)
            composer.updateRememberedValue(click)
        }
        val onClick = click as Function0<*>
        composer.endGroup(false)
        TextKit.text(
            text, androidx.compose.foundation.d_2.b(7, modifier, null, onClick, false), color, fontSize, null, weight, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, style, composer, 199680, 1572864, 65488,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambdas(modifier, resetPwd, changed, 29)
    }
}

/**
 * Header box whose height shrinks as the feed scrolls: ScrollOffsetEffect feeds the list's scroll
 * offset into a remembered float state, and the box height is 40 minus that offset in dp, capped
 * at 40. The box shows the header image from the home UI state.
 */
fun HomeHeader(
    listState: FeedListState,
    homeViewModel: HomeViewModel,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1677342754)
    // listState is compared one of two ways: bit 3 of changed clear sends it through changed, bit
    // 3 set through changedInstance.
    var dirty =
        if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(listState) else composer.changedInstance(listState)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(homeViewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context
        val maxHeight = 40f
        composer.startReplaceGroup(1103122415)
        var offsetValue = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (offsetValue == empty) {
            offsetValue = RuntimeHelpers.mutableFloatStateOf(0.0f)
            composer.updateRememberedValue(offsetValue)
        }
        val scrollOffset = offsetValue as MutableFloatState
        composer.endGroup(false)
        val uiState = RuntimeHelpers.collectAsState(homeViewModel.uiState, composer)
        composer.startReplaceGroup(1103127724)
        // The effect is rebuilt when listState's slot reads 4 (changed), or when bit 3 is set and
        // changedInstance reports a different instance.
        val listChanged = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(listState))) 0 else 1
        var effect = composer.rememberedValue()
        if (listChanged != 0 || effect == empty) {
            effect = ScrollOffsetEffect(listState, scrollOffset, null)
            composer.updateRememberedValue(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composer.endGroup(false)
        val listSaver = FeedListState.SAVER
        // Keyed on listState, so a new list state restarts the effect while the same one keeps it
        // running.
        Effects.LaunchedEffect(composer, listState, effectBlock)
        val emptyModifier = EmptyModifier.INSTANCE
        val offset = scrollOffset.floatValue()
        // The offset is in pixels and is divided by density before being subtracted from 40.
        // Example: offset 60 at density 3 gives 40 - 20 = 20, and offset 0 gives 40; min applies
        // only the upper bound of 40.
        val headerModifier =
            androidx.compose.foundation.layout.c_2.e(
                emptyModifier,
                Math.min(maxHeight - offset / context.resources.displayMetrics.density, maxHeight),
            )
        val boxPolicy = BoxMeasure.boxPolicy(Alignments.TOP_START, false)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = ModifierFactories.materialize(composer, headerModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, boxPolicy, NodeOps.SET_MEASURE_POLICY)
        RuntimeHelpers.updateNode(composer, boxLocals, NodeOps.SET_LOCAL_MAP)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            v1_2.x(boxKey, composer, boxKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, boxModifier, NodeOps.SET_MODIFIER)
        Collectors.HeaderImage((uiState.value as HomeUiState).header, null, null, emptyModifier, composer, 3072)
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambdas(listState, homeViewModel, changed, 17)
    }
}

/**
 * Wraps the home content in CommonUi.RefreshBox with a refresh controller driven by RefreshAction,
 * launches RefreshEffect, and adds ScreenKit.UpdateDialog wired to two view model callbacks.
 */
fun HomeScaffold(
    homeViewModel: HomeViewModel,
    modifier: UiModifier,
    listState: FeedListState,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1498821969)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(homeViewModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val fullDirty =
        if ((changed and 0x180) == 0) {
            // Same two-way comparison for listState as in HomeHeader, here chosen by bit 9
            // (0x200), the high bit of its slot.
            dirty or (if (if ((changed and 0x200) == 0) composer.changed(listState) else composer.changedInstance(listState)) 256 else 128)
        } else {
            dirty
        }
    if ((fullDirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1650377323)
        val viewModelChanged = composer.changedInstance(homeViewModel)
        var refresh = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (viewModelChanged || refresh == empty) {
            refresh = RefreshAction(homeViewModel, null)
            composer.updateRememberedValue(refresh)
        }
        val onRefresh = refresh as Function1<*, *>
        composer.endGroup(false)
        // The controller comes from rememberRefreshState with the onRefresh lambda, which is
        // rebuilt only when the view model instance changes.
        val controller = CommonUi.rememberRefreshState(onRefresh, composer, 0)
        composer.startReplaceGroup(1650381223)
        val effectChanged =
            composer.changedInstance(homeViewModel) or
                ((fullDirty and 0x380) == 256 || (fullDirty and 0x200) != 0 && composer.changedInstance(listState)) or
                composer.changedInstance(controller)
        var effect = composer.rememberedValue()
        if (effectChanged || effect == empty) {
            effect = RefreshEffect(homeViewModel, listState, controller, null)
            composer.updateRememberedValue(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composer.endGroup(false)
        // Although the block is rebuilt when the view model, the list state or the controller
        // changes, it is launched with Unit as key, so only the block present on first composition
        // runs.
        Effects.LaunchedEffect(composer, Unit, effectBlock)
        composer.startReplaceGroup(1650406727)
        val refreshChanged = composer.changedInstance(homeViewModel)
        var refreshCallback = composer.rememberedValue()
        if (refreshChanged || refreshCallback == empty) {
            refreshCallback = PairCallbacks(homeViewModel, 5)
            composer.updateRememberedValue(refreshCallback)
        }
        val onPullRefresh = refreshCallback as Function2<*, *, *>
        composer.endGroup(false)
        // The content lambda is remembered under a fixed key with RefreshContent capturing
        // controller, view model, modifier and list state. Shifting by 3 moves modifier's bits
        // from slot 1 to slot 0, and 0xc00 is a fixed value for the content slot.
        CommonUi.RefreshBox(
            modifier, controller, onPullRefresh,
            ComposableLambdas.remember(-1071937752, RefreshContent(controller, homeViewModel, modifier, listState, 1), composer),
            composer, ((fullDirty shr 3) and 0xe) or 0xc00, 0,
        )
        composer.startReplaceGroup(1650418707)
        val itemChanged = composer.changedInstance(homeViewModel)
        var itemAction = composer.rememberedValue()
        if (itemChanged || itemAction == empty) {
            itemAction = ItemActions(homeViewModel, 0)
            composer.updateRememberedValue(itemAction)
        }
        val onItem = itemAction as Function1<*, *>
        composer.endGroup(false)
        composer.startReplaceGroup(1650421059)
        val homeChanged = composer.changedInstance(homeViewModel)
        var homeAction = composer.rememberedValue()
        if (homeChanged || homeAction == empty) {
            homeAction = HomeActions(homeViewModel, 1)
            composer.updateRememberedValue(homeAction)
        }
        val onHomeAction = homeAction as Function0<*>
        composer.endGroup(false)
        ScreenKit.UpdateDialog(onItem, onHomeAction, composer, 0)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HomeRestarter(homeViewModel, modifier, listState, changed, 1)
    }
}

/**
 * Home feed body: collects the UI state and load events, runs ScrollEffect per list state, and
 * emits a column with HomeHeader, the banner row and the remaining content under a nested scroll
 * connection that carries the retry action. When the item list is non-empty, FeedList and a
 * load-more handler are added after the column.
 */
fun HomeContent(
    homeViewModel: HomeViewModel,
    modifier: UiModifier,
    listState: FeedListState,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1793896308)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(homeViewModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(listState) else composer.changedInstance(listState)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        val context = composer.consume(LocalContext) as Context
        val uiState = RuntimeHelpers.collectAsState(homeViewModel.uiState, composer)
        // The feed state is remembered against the feed key and the current items from the UI
        // state.
        val feedState = Components.rememberFeedState((uiState.value as HomeUiState).feedKey, (uiState.value as HomeUiState).items, composer)
        val loadEvents = Collectors.collectWithLifecycle(homeViewModel.loadEvents, composer)
        composer.startReplaceGroup(-1315793739)
        val scrollChanged =
            ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composer.changedInstance(listState)) or
                composer.changedInstance(homeViewModel)
        var scrollEffect = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (scrollChanged || scrollEffect == empty) {
            scrollEffect = ScrollEffect(listState, homeViewModel, null)
            composer.updateRememberedValue(scrollEffect)
        }
        val scrollBlock = scrollEffect as Function2<*, *, *>
        composer.endGroup(false)
        val listSaver = FeedListState.SAVER
        // listState sits in slot 2; shifting by 6 moves its bits to slot 0 for callees that take
        // the list first, and listFlags also sets bit 3, which makes HomeHeader compare the list
        // state through changedInstance.
        val listBits = (dirty shr 6) and 0xe
        val listFlags = 8 or listBits
        Effects.LaunchedEffect(composer, listState, scrollBlock)
        composer.startReplaceGroup(-1315782918)
        // The retry action depends on both the load events state and the view model and is rebuilt
        // when either changes.
        val retryChanged = composer.changed(loadEvents) or composer.changedInstance(homeViewModel)
        var retryAction = composer.rememberedValue()
        if (retryChanged || retryAction == empty) {
            retryAction = SharedActions(14, homeViewModel, loadEvents)
            composer.updateRememberedValue(retryAction)
        }
        val retry = retryAction as Function0<*>
        composer.endGroup(false)
        composer.startReplaceGroup(1803996994)
        composer.startReplaceGroup(-1448207493)
        // The nested scroll connection is created once, with the retry action current at that
        // moment, and then kept in this slot.
        var nestedValue = composer.rememberedValue()
        if (nestedValue == empty) {
            nestedValue = RetryNestedScroll(retry)
            composer.updateRememberedValue(nestedValue)
        }
        val nestedScroll = nestedValue as RetryNestedScroll
        composer.endGroup(false)
        val nestedModifier = androidx.compose.ui.input.nestedscroll.a_2.a(emptyModifier, nestedScroll, null)
        composer.endGroup(false)
        val columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ModifierFactories.materialize(composer, nestedModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
        RuntimeHelpers.updateNode(composer, columnLocals, NodeOps.SET_LOCAL_MAP)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            v1_2.x(columnKey, composer, columnKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, columnModifier, NodeOps.SET_MODIFIER)
        // Shifting by 3 moves the view model's slot 0 bits into slot 1, where HomeHeader takes
        // homeViewModel.
        HomeHeader(listState, homeViewModel, composer, listFlags or ((dirty shl 3) and 0x70))
        val banners = (uiState.value as HomeUiState).banners
        val sidePadding = 12f
        ViewModelKit.BannerRow(
            banners, null, null,
            androidx.compose.foundation.layout.a_2.p(modifier, sidePadding, 0.0f, sidePadding, 10f, 2), composer, 0,
        )
        // LOCAL_OVERSCROLL is provided as null only for the content lambda, which captures
        // modifier, list state, context, UI state and view model.
        RuntimeHelpers.CompositionLocalProvider(
            OverscrollLocals.LOCAL_OVERSCROLL.provides(null),
            ComposableLambdas.remember(1186661886, ContentLambdas(modifier, listState, context, uiState, homeViewModel), composer),
            composer, 56,
        )
        composer.endGroup(true)
        // Feed list and load-more handling are emitted only when at least one item exists, after
        // the column has closed.
        if (!((uiState.value as HomeUiState).items as Collection<*>).isEmpty()) {
            composer.startReplaceGroup(-1315718127)
            val itemChanged = composer.changedInstance(homeViewModel)
            var itemAction = composer.rememberedValue()
            if (itemChanged || itemAction == empty) {
                itemAction = ItemActions(homeViewModel, 1)
                composer.updateRememberedValue(itemAction)
            }
            val onItem = itemAction as Function1<*, *>
            composer.endGroup(false)
            composer.startReplaceGroup(-1315715266)
            val pairChanged = composer.changed(uiState) or composer.changedInstance(homeViewModel)
            var pairAction = composer.rememberedValue()
            if (pairChanged || pairAction == empty) {
                pairAction = PairActions(24, uiState, homeViewModel)
                composer.updateRememberedValue(pairAction)
            }
            val onPair = pairAction as Function1<*, *>
            composer.endGroup(false)
            Components.FeedList(listState, feedState, onItem, onPair, composer, listFlags)
            composer.startReplaceGroup(-1315705385)
            val eventsChanged = composer.changed(loadEvents)
            var eventsAction = composer.rememberedValue()
            if (eventsChanged || eventsAction == empty) {
                eventsAction = StateCallbacks(loadEvents, 7)
                composer.updateRememberedValue(eventsAction)
            }
            val onEvents = eventsAction as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(-1315699338)
            val homeChanged = composer.changedInstance(homeViewModel)
            var homeAction = composer.rememberedValue()
            if (homeChanged || homeAction == empty) {
                homeAction = HomeActions(homeViewModel, 0)
                composer.updateRememberedValue(homeAction)
            }
            val onLoadMore = homeAction as Function0<*>
            composer.endGroup(false)
            // Passes 10 to LoadMoreHandler; 0x188 together with listBits makes its flags, the list
            // state's bits staying in slot 0.
            ScreenKit.LoadMoreHandler(listState, onEvents, 10, onLoadMore, composer, 0x188 or listBits)
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HomeRestarter(homeViewModel, modifier, listState, changed, 0)
    }
}

/**
 * Entry for the home screen: resolves a HomeViewModel through LOCAL_SCOPE and the owner's
 * ViewModelStore, defaults the modifier to EmptyModifier, sets a light status bar and places
 * HomeBody inside a scaffold with a fixed background color.
 */
fun HomeRoute(
    homeViewModel: HomeViewModel?,
    modifier: UiModifier?,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-55464598)
    val resolvedViewModel: HomeViewModel?
    val resolvedModifier: UiModifier?
    if ((((if ((changed and 6) == 0) changed or 2 else changed) or 0x30) and 0x13) == 18 && composer.isSkipping()) {
        // Neither parameter is compared: slot 0 becomes 2 when the caller left it empty and slot 1
        // is forced unchanged, so skipping depends only on the caller's flags (its force bit and
        // any slot 0 value it passed) and on whether the composer allows skipping.
        composer.skipToGroupEnd()
        resolvedViewModel = homeViewModel
        resolvedModifier = modifier
    } else {
        composer.startDefaults()
        // On a recomposition with valid defaults both arguments are reused as they are; otherwise
        // both defaults are computed fresh and any modifier passed in is replaced by
        // EmptyModifier.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            resolvedViewModel = homeViewModel
            resolvedModifier = modifier
        } else {
            composer.startReplaceGroup(1079834230)
            // The dependency scope is read from LOCAL_SCOPE here, whereas navigateToStage and
            // LoginRoute take theirs from ScopeProvider.currentScope.
            val dependencyScope = composer.consume(ScopeLocals.LOCAL_SCOPE) as DependencyScope
            composer.startReplaceableGroup(-1614864554)
            val owner =
                OwnerLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = ScreenKit.defaultExtras(owner)
            val created =
                ViewModelKit.resolveViewModel(HomeViewModel::class, owner.viewModelStore, null, extras, null, dependencyScope, null)
            composer.endGroup(false)
            composer.endGroup(false)
            resolvedViewModel = created as HomeViewModel
            resolvedModifier = EmptyModifier.INSTANCE
        }
        composer.endDefaults()
        SystemBars.LightStatusBar(0, composer)
        ScaffoldKit.scaffold(
            null, null, null, null, null, 0, ColorKit.color(4294506744L), 0L, null,
            ComposableLambdas.remember(-1590894789, HomeBody(5, resolvedViewModel, resolvedModifier), composer),
            composer, 806879232, 447,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restarter stores the resolved view model and modifier rather than the possibly null
        // arguments.
        scope.block = RestartLambdas(resolvedViewModel, resolvedModifier, changed, 18)
    }
}

/**
 * Centered error view: an optional image, title, message and action button stacked in a column
 * centered in a box. Bits of defaults mark parameters the caller omitted: bit 1 for onAction,
 * which becomes null, and bit 2 for modifier, which becomes EmptyModifier. Each text part is
 * dropped when it resolves to null or to an empty string.
 */
fun errorInfoView(
    errorInfo: ErrorInfo,
    onAction: Function0<*>?,
    modifier: UiModifier?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-513167193)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(errorInfo)) 4 else 2) or changed else changed
    val actionDefault = defaults and 2
    var action: Function0<*>?
    if (actionDefault != 0) {
        // An omitted parameter gets both bits of its slot set without being compared, since its
        // default never changes between calls.
        dirty = dirty or 0x30
        action = onAction
    } else if ((changed and 0x30) == 0) {
        action = onAction
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    } else {
        action = onAction
    }
    val modifierDefault = defaults and 4
    var resolvedModifier: UiModifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        resolvedModifier = modifier
    } else if ((changed and 0x180) == 0) {
        resolvedModifier = modifier
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    } else {
        resolvedModifier = modifier
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Defaults are applied only here, after the skip decision, so a skipped call leaves action
        // and resolvedModifier as passed.
        action = if (actionDefault != 0) null else action
        val emptyModifier: UiModifier = EmptyModifier.INSTANCE
        if (modifierDefault != 0) {
            resolvedModifier = emptyModifier
        }
        val context = composer.consume(LocalContext) as Context
        val fillModifier = resolvedModifier!!.then(androidx.compose.foundation.layout.c_2.c)
        val boxPolicy = BoxMeasure.boxPolicy(Alignments.CENTER, false)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = ModifierFactories.materialize(composer, fillModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.SET_MEASURE_POLICY
        RuntimeHelpers.updateNode(composer, boxPolicy, setPolicy)
        val setLocals = NodeOps.SET_LOCAL_MAP
        RuntimeHelpers.updateNode(composer, boxLocals, setLocals)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            v1_2.x(boxKey, composer, boxKey, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        RuntimeHelpers.updateNode(composer, boxModifier, setModifier)
        val centerHorizontally = Alignments.CENTER_HORIZONTALLY
        val columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, centerHorizontally, composer, 48)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ModifierFactories.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, columnPolicy, setPolicy)
        RuntimeHelpers.updateNode(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            v1_2.x(columnKey, composer, columnKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, columnModifier, setModifier)
        // Only keep the image when the drawable can actually be loaded.
        var imageRes = errorInfo.image
        // A drawable lookup that returns null or throws, for example Resources.NotFoundException
        // for an id that does not exist, drops the image, so a bad id leaves only the texts.
        if (imageRes != null) {
            val resId: Int = imageRes
            try {
                if (context.getDrawable(resId) == null) {
                    imageRes = null
                }
            } catch (e: Exception) {
                imageRes = null
            }
        } else {
            imageRes = null
        }
        composer.startReplaceGroup(-1342111709)
        if (imageRes != null) {
            val painter = Components.painterFor(imageRes, composer, 0)
            val scale = ContentScales.CROP
            CommonUi.image(
                painter, "null",
                androidx.compose.foundation.layout.c_2.i(
                    androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 0.0f, 0.0f, 20f, 7),
                    124f,
                ),
                null, scale, 0.0f, null, composer, 25008, 104,
            )
        }
        composer.endGroup(false)
        composer.startReplaceGroup(-1342099276)
        val titleText = errorInfo.title
        var title: String? = titleText?.resolve(composer)
        composer.endGroup(false)
        // An empty resolved title counts as missing, so neither the text nor its spacer is
        // emitted; message and action follow the same rule below.
        if (title == null || title.length <= 0) {
            title = null
        }
        composer.startReplaceGroup(-1342097519)
        if (title != null) {
            TextKit.text(
                title, androidx.compose.foundation.layout.a_2.n(emptyModifier, 30f, 0.0f, 2), ColorKit.color(4281545523L),
                TextUnits.sp(21), null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                3504, 0, 130544,
            )
            LayoutExtras.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 20f))
        }
        composer.endGroup(false)
        composer.startReplaceGroup(-1342084332)
        val messageText = errorInfo.message
        var message: String? = messageText?.resolve(composer)
        composer.endGroup(false)
        if (message == null || message.length <= 0) {
            message = null
        }
        composer.startReplaceGroup(-1342082575)
        if (message != null) {
            TextKit.text(
                message, androidx.compose.foundation.layout.a_2.n(emptyModifier, 30f, 0.0f, 2), ColorKit.color(4279308561L),
                TextUnits.sp(14), null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                3504, 0, 130544,
            )
            LayoutExtras.spacer(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 20f))
        }
        composer.endGroup(false)
        composer.startReplaceGroup(-1342069612)
        val actionLabel = errorInfo.action
        var actionText: String? = actionLabel?.resolve(composer)
        composer.endGroup(false)
        if (actionText == null || actionText.length <= 0) {
            actionText = null
        }
        composer.startReplaceGroup(-1342067668)
        if (actionText != null) {
            val buttonModifier =
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.l(emptyModifier, 160f, 0.0f, 0.0f, 14),
                    ColorKit.color(4279308561L),
                    RoundedShapes.rounded(16),
                )
            composer.startReplaceGroup(1807541134)
            // The click wrapper is rebuilt only when onAction's slot reads 32 (changed). With
            // onAction omitted the slot holds 0x30, so the wrapper first created, around null, is
            // kept.
            val actionChanged = if ((dirty and 0x70) == 32) 1 else 0
            var click = composer.rememberedValue()
            val clickAction: Function0<*>?
            if (actionChanged == 0 && click != Composers.EMPTY) {
                clickAction = action
            } else {
                clickAction = action
                click = ClickCallbacks(7, clickAction)
                composer.updateRememberedValue(click)
            }
            val onClick = click as Function0<*>
            composer.endGroup(false)
            // Mask 3 selects the 500 ms default interval and sets the flag passed to
            // ThrottledClick.
            val clickableModifier = androidx.compose.foundation.layout.a_2.n(buttonModifier.throttledClickable(0L, onClick, 3), 0.0f, 10f, 1)
            val white = Colors.WHITE
            val fontSize = TextUnits.sp(16)
            val alignment = TextAlignment(3)
            action = clickAction
            TextKit.text(
                actionText, clickableModifier, white, fontSize, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0,
                null, null, composer, 3456, 0, 130544,
            )
        }
        ContentHelpers.endNodes(composer, false, true, true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restarter stores action and resolvedModifier as they stand after the body, together
        // with the original changed and defaults bits.
        scope.block = ErrorViewRestarter(errorInfo, action, resolvedModifier, changed, defaults, 8)
    }
}

/**
 * Loads imageUrl asynchronously into a clipped card with rounded corners that calls onClick,
 * throttled at the 500 ms default. Two slot lambdas built from PostImageSlots with modifier and
 * placeholder, variants 0 and 1, are handed to AsyncImages.asyncImage.
 */
fun PostBackgroundImage(
    modifier: UiModifier,
    imageUrl: String?,
    placeholder: Int?,
    onClick: Function0<*>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-915600779)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(imageUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(placeholder)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    // 0x493 checks the force bit and the unchanged bits of all four parameters; 1170 is that mask
    // without the force bit.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val cardModifier =
            ClipModifiers.clip(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 90f),
                    12f, 0.0f, 2,
                ),
                RoundedShapes.rounded(10),
            ).throttledClickable(0L, onClick, 1)
        val scale = ContentScales.CROP
        // Shifting by 3 moves imageUrl's bits from slot 1 to slot 0, where asyncImage takes the
        // url.
        AsyncImages.asyncImage(
            imageUrl, "Post Bg Picture", cardModifier,
            ComposableLambdas.remember(-1499318660, PostImageSlots(modifier, placeholder, 0), composer),
            ComposableLambdas.remember(-359654606, PostImageSlots(modifier, placeholder, 1), composer),
            null, scale, composer, ((dirty shr 3) and 0xe) or 0x186030, 48, 63400,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestarter(modifier, imageUrl, placeholder, onClick, changed, 25)
    }
}

/**
 * Packs two floats into one Long by raw bits, the first in the high 32 bits and the second in the
 * low 32 bits, the layout lerpPackedSize unpacks.
 */
fun packFloats(
    first: Float,
    second: Float,
): Long {
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends: -1f has raw bits with the top bit set, and
    // without the mask the OR would fill the whole high half with ones and wipe out first.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Hosts a React Native view inside Compose. A ReactHostViewModel, made through
 * ReactHostViewModelFactory from every parameter plus an onLoaded callback built around a
 * remembered boolean, supplies the ReactHost; a DisposableEffect registers lifecycle observers for
 * it; and a column shows an optional navigation bar, a back handler and an embedded view built
 * from the host.
 */
fun ReactHostScreen(
    navigationBarOptions: NavigationBarOptions,
    screenProps: ScreenProps?,
    bundleLoadListener: BundleLoadListener,
    debugMode: Boolean,
    initialRoute: String?,
    initialPackages: List<*>?,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1011333584)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navigationBarOptions)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(screenProps)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(bundleLoadListener)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(debugMode)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(initialRoute)) 16384 else 8192)
    }
    val fullDirty = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(initialPackages)) 131072 else 65536) else dirty
    if ((fullDirty and 0x12493) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context
        composer.startReplaceGroup(147240510)
        var loadedValue = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (loadedValue == empty) {
            // Starts false with structural equality; LoadedCallbacks and the layout callback below
            // both capture this same state.
            loadedValue = RuntimeHelpers.mutableStateOf(false, Sentinels.STRUCTURAL_EQUALITY)
            composer.updateRememberedValue(loadedValue)
        }
        val loadedState = loadedValue as MutableStateValue
        var loadedCallbackValue = GroupHelpers.switchGroup(147251788, composer, false)
        if (loadedCallbackValue == empty) {
            loadedCallbackValue = LoadedCallbacks(loadedState, 3)
            composer.updateRememberedValue(loadedCallbackValue)
        }
        val onLoaded = loadedCallbackValue as Function1<*, *>
        composer.endGroup(false)
        val factory = ReactHostViewModelFactory(bundleLoadListener, navigationBarOptions, context, screenProps, initialRoute, initialPackages, onLoaded, debugMode)
        composer.startReplaceableGroup(1729797275)
        val owner =
            OwnerLocals.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras =
            if (owner is androidx.lifecycle.i_2) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyExtrasBundle.INSTANCE
            }
        val created = NavigationKit.createViewModel(ReactHostViewModel::class, owner, factory, extras, composer)
        composer.endGroup(false)
        // host is a state holder on the view model; its current value here is the ReactHost every
        // callback below is built around.
        val host = (created as ReactHostViewModel).host.value as ReactHost
        val lifecycleOwner = composer.consume(LifecycleLocals.LOCAL_OWNER) as androidx.lifecycle.t_2
        val rememberedScope = composer.rememberedValue()
        val coroutineScope =
            (
                if (rememberedScope == empty) {
                    v1_2.p(Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
                } else {
                    rememberedScope
                }
            ) as ScopeHolder
        val hostScope = coroutineScope.coroutineScope
        composer.startReplaceGroup(147260610)
        // The observer block is rebuilt when host, context or lifecycle owner changes, while the
        // DisposableEffect below is keyed on the lifecycle owner only.
        val observerChanged = composer.changedInstance(host) or composer.changedInstance(context) or composer.changedInstance(lifecycleOwner)
        var observerValue = composer.rememberedValue()
        if (observerChanged || observerValue == empty) {
            observerValue = LifecycleObservers(lifecycleOwner, host, context, 3)
            composer.updateRememberedValue(observerValue)
        }
        val observerBlock = observerValue as Function1<*, *>
        composer.endGroup(false)
        Effects.DisposableEffect(lifecycleOwner, observerBlock, composer)
        val emptyModifier = EmptyModifier.INSTANCE
        val columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ModifierFactories.materialize(composer, emptyModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
        RuntimeHelpers.updateNode(composer, columnLocals, NodeOps.SET_LOCAL_MAP)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            v1_2.x(columnKey, composer, columnKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, columnModifier, NodeOps.SET_MODIFIER)
        composer.startReplaceGroup(1638546222)
        // The navigation bar, with a back action bound to the host, is emitted only when the
        // options are not hidden; the enclosing group is opened either way so the slots after it
        // stay aligned.
        if (!navigationBarOptions.hidden) {
            composer.startReplaceGroup(1638549621)
            val navChanged = composer.changedInstance(host)
            var navAction = composer.rememberedValue()
            if (navChanged || navAction == empty) {
                navAction = HostActions(host, 0)
                composer.updateRememberedValue(navAction)
            }
            val onNavigationBack = navAction as Function0<*>
            composer.endGroup(false)
            MathHelpers.NavigationBar(navigationBarOptions, onNavigationBack, composer, fullDirty and 0xe)
        }
        composer.endGroup(false)
        composer.startReplaceGroup(1638553136)
        val backChanged = composer.changedInstance(host) or composer.changedInstance(hostScope)
        var backAction = composer.rememberedValue()
        if (backChanged || backAction == empty) {
            // The back action captures both the host and the remembered coroutine scope, so it is
            // rebuilt when either instance changes.
            backAction = SharedActions(5, host, hostScope)
            composer.updateRememberedValue(backAction)
        }
        val onBack = backAction as Function0<*>
        composer.endGroup(false)
        NavigationKit.BackHandler(true, onBack, composer, 6, 0)
        composer.startReplaceGroup(1638559214)
        val factoryChanged = composer.changedInstance(host)
        var viewFactoryValue = composer.rememberedValue()
        if (factoryChanged || viewFactoryValue == empty) {
            viewFactoryValue = ValueCallbacks(host, 9)
            composer.updateRememberedValue(viewFactoryValue)
        }
        val viewFactory = viewFactoryValue as Function1<*, *>
        composer.endGroup(false)
        val fill: FillElement = androidx.compose.foundation.layout.c_2.c as FillElement
        composer.startReplaceGroup(1638562741)
        val layoutChanged = composer.changedInstance(host)
        var layoutValue = composer.rememberedValue()
        if (layoutChanged || layoutValue == empty) {
            layoutValue = PairActions(13, host, loadedState)
            composer.updateRememberedValue(layoutValue)
        }
        val onLayout = layoutValue as Function1<*, *>
        composer.endGroup(false)
        // viewFactory and onLayout are both rebuilt only when the host changes, so the embedded
        // view stays bound to one host; onLayout also captures the loaded state.
        androidx.compose.ui.viewinterop.a_2.a(viewFactory, androidx.compose.ui.layout.a_2.d(fill, onLayout), null, composer, 0, 4)
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ReactScreenRestarter(navigationBarOptions, screenProps, bundleLoadListener, debugMode, initialRoute, initialPackages, changed)
    }
}

/**
 * Login body: collects items, load state and dialog state from the view model, then in a box lays
 * out LoadStateLayout with bound references to login and connectAndLoad and content slots for the
 * loaded list, followed by the dialog host. When items are non-empty, a scroll-to-top button is
 * added after the box.
 */
fun LoginContent(
    modifier: UiModifier,
    loginViewModel: LoginViewModel,
    lazyListState: ListState,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1574384916)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(loginViewModel)) 32 else 16)
    }
    val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changed(lazyListState)) 256 else 128) else dirty
    if ((fullDirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        val items = RuntimeHelpers.collectAsState(loginViewModel.items, composer)
        val loginState = RuntimeHelpers.collectAsState(loginViewModel.loadState, composer)
        composer.startReplaceGroup(-1109637048)
        // FeedTracker is created once for this slot and handed to the list content lambda.
        var trackerValue = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (trackerValue == empty) {
            trackerValue = FeedTracker()
            composer.updateRememberedValue(trackerValue)
        }
        val tracker = trackerValue as FeedTracker
        composer.endGroup(false)
        val dialogState = RuntimeHelpers.collectAsState(loginViewModel.dialogState, composer)
        val fillModifier = modifier.then(androidx.compose.foundation.layout.c_2.c)
        val boxPolicy = BoxMeasure.boxPolicy(Alignments.TOP_START, false)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = ModifierFactories.materialize(composer, fillModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.SET_MEASURE_POLICY
        RuntimeHelpers.updateNode(composer, boxPolicy, setPolicy)
        val setLocals = NodeOps.SET_LOCAL_MAP
        RuntimeHelpers.updateNode(composer, boxLocals, setLocals)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            v1_2.x(boxKey, composer, boxKey, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        RuntimeHelpers.updateNode(composer, boxModifier, setModifier)
        val columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ModifierFactories.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, columnPolicy, setPolicy)
        RuntimeHelpers.updateNode(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            v1_2.x(columnKey, composer, columnKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, columnModifier, setModifier)
        val state = loginState.value as LoginState
        composer.startReplaceGroup(2079511640)
        val loginChanged = composer.changedInstance(loginViewModel)
        var loginRef = composer.rememberedValue()
        if (loginChanged || loginRef == empty) {
            // Bound references to the view model's login() and connectAndLoad() methods; creating
            // them once per view model keeps their identity stable across recompositions, and both
            // are cast to Function0 for LoadStateLayout.
            val reference = BoundFunctionRef(0, loginViewModel, LoginViewModel::class.java, "login", "login()V", 0, 0)
            composer.updateRememberedValue(reference)
            loginRef = reference
        }
        val login = loginRef as KFunction<*>
        composer.endGroup(false)
        composer.startReplaceGroup(2079513057)
        val connectChanged = composer.changedInstance(loginViewModel)
        var connectRef = composer.rememberedValue()
        if (connectChanged || connectRef == empty) {
            val reference = BoundFunctionRef(0, loginViewModel, LoginViewModel::class.java, "connectAndLoad", "connectAndLoad()V", 0, 1)
            composer.updateRememberedValue(reference)
            connectRef = reference
        }
        val connectAndLoad = connectRef as KFunction<*>
        composer.endGroup(false)
        // Shifting by 9 moves modifier's slot 0 bits into slot 3, where LoadStateLayout takes
        // modifier; 0x36c00000 supplies fixed flags for its later slots.
        StateViews.LoadStateLayout(
            state, connectAndLoad as Function0<*>, login as Function0<*>, modifier, null, null, null,
            ComposableLambdas.remember(-719544526, StateContent(loginState, 0), composer), DefaultContent.INSTANCE,
            ComposableLambdas.remember(-483294060, ContentLambdas(modifier, lazyListState, items, loginViewModel, tracker, 0), composer),
            composer, 0x36c00000 or ((fullDirty shl 9) and 0x1c00), 112,
        )
        composer.endGroup(true)
        DialogHost.Dialog(dialogState.value as DialogState, composer, 8)
        composer.endGroup(true)
        // The button appears only once at least one item has loaded; lazyListState's slot 2 bits
        // are shifted to slot 0 for it.
        if (!(items.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(-1109515227)
            val scrollChanged = composer.changedInstance(loginViewModel)
            var scrollValue = composer.rememberedValue()
            if (scrollChanged || scrollValue == empty) {
                scrollValue = ScrollCallbacks(loginViewModel, 0)
                composer.updateRememberedValue(scrollValue)
            }
            val onScroll = scrollValue as Function1<*, *>
            composer.endGroup(false)
            Components.ScrollToTopButton(lazyListState, null, null, onScroll, composer, (fullDirty shr 6) and 0xe, 6)
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LoginContentRestarter(modifier, loginViewModel, lazyListState, changed, 0)
    }
}

/**
 * A 44-high bar with a white background at backgroundAlpha and a centered status message whose
 * colors use contentAlpha. Idle and Disconnected show one fixed text, Failed another, and
 * Connecting or Loading a small spinner followed by their own text.
 */
fun ConnectionStatusBar(
    modifier: UiModifier,
    connectionState: ConnectionState?,
    backgroundAlpha: Float,
    contentAlpha: Float,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(112062317)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(connectionState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedFloat(backgroundAlpha)) 256 else 128)
    }
    // 0x493 against 1170: the bar is skipped only when all four parameters are unchanged, no rerun
    // is forced and the composer allows skipping.
    if (((if ((changed and 0xc00) == 0) dirty or (if (composer.changedFloat(contentAlpha)) 2048 else 1024) else dirty) and 0x493) == 1170 &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        val barModifier =
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 44f), 1.0f),
                Colors.withAlpha(Colors.WHITE, backgroundAlpha),
                ColorKit.RECTANGLE,
            )
        composer.startReplaceGroup(2061741264)
        val rememberedSource = composer.rememberedValue()
        val empty = Composers.EMPTY
        // The interaction source is taken from the slot when one is stored; the click callback,
        // NoOpActions(9), is created once in a switched group.
        val interactionSource = (if (rememberedSource == empty) v1_2.w(composer) else rememberedSource) as PressSource
        var noOpValue = GroupHelpers.switchGroup(2061742979, composer, false)
        if (noOpValue == empty) {
            noOpValue = NoOpActions(9)
            composer.updateRememberedValue(noOpValue)
        }
        val onClick = noOpValue as Function0<*>
        composer.endGroup(false)
        val clickableModifier = androidx.compose.foundation.d_2.a(barModifier, interactionSource, null, false, null, onClick, 28)
        val boxPolicy = BoxMeasure.boxPolicy(Alignments.TOP_START, false)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = ModifierFactories.materialize(composer, clickableModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.SET_MEASURE_POLICY
        RuntimeHelpers.updateNode(composer, boxPolicy, setPolicy)
        val setLocals = NodeOps.SET_LOCAL_MAP
        RuntimeHelpers.updateNode(composer, boxLocals, setLocals)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            v1_2.x(boxKey, composer, boxKey, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        RuntimeHelpers.updateNode(composer, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val isIdle = connectionState is Idle
        val center = Alignments.CENTER
        // A null connectionState is neither Idle nor Disconnected, so it enters this branch,
        // matches none of Failed, Connecting or Loading, and ends in NoWhenBranchMatchedException.
        if (!isIdle && connectionState !is Disconnected) {
            if (connectionState is Failed) {
                composer.startReplaceGroup(556114858)
                val textModifier = boxScope.a(emptyModifier, center)
                val text = StringResources.stringResource(2131820879, composer)
                val fontSize = TextUnits.sp(18)
                val weight = Weights.BOLD
                val color = Colors.withAlpha(ColorKit.color(4279308561L), contentAlpha)
                val style = TextStyleSpec(color, fontSize, weight, 0L, null, 0, 0, 0L, null, 16777208)
                TextKit.text(
                    text, textModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65020,
                )
                composer.endGroup(false)
            } else {
                val isConnecting = connectionState is Connecting
                val centerVertically = Alignments.CENTER_VERTICALLY
                if (isConnecting) {
                    composer.startReplaceGroup(556664829)
                    val rowModifier = boxScope.a(emptyModifier, center)
                    val rowPolicy = RowMeasure.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowNodeModifier = ModifierFactories.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, rowPolicy, setPolicy)
                    RuntimeHelpers.updateNode(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        v1_2.x(rowKey, composer, rowKey, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, rowNodeModifier, setModifier)
                    Progress.circular(
                        androidx.compose.foundation.layout.c_2.i(emptyModifier, 15f),
                        Colors.withAlpha(Colors.BLACK, contentAlpha), 2.5f, 0L, 0, composer, 390, 24,
                    )
                    LayoutExtras.spacer(composer, androidx.compose.foundation.layout.c_2.m(emptyModifier, 8f))
                    val text = StringResources.stringResource(2131820881, composer)
                    val fontSize = TextUnits.sp(18)
                    val weight = Weights.BOLD
                    val color = Colors.withAlpha(ColorKit.color(4279308561L), contentAlpha)
                    TextKit.text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(color, fontSize, weight, 0L, null, 0, 0, 0L, null, 16777208), composer, 0, 0, 65534,
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    // The replace group is opened and closed before throwing, so the groups are
                    // balanced up to that point.
                    if (connectionState !is Loading) {
                        composer.startReplaceGroup(-951910179)
                        composer.endGroup(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(557566588)
                    val rowModifier = boxScope.a(emptyModifier, center)
                    val rowPolicy = RowMeasure.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowNodeModifier = ModifierFactories.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, rowPolicy, setPolicy)
                    RuntimeHelpers.updateNode(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        v1_2.x(rowKey, composer, rowKey, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, rowNodeModifier, setModifier)
                    Progress.circular(
                        androidx.compose.foundation.layout.c_2.i(emptyModifier, 15f),
                        Colors.withAlpha(Colors.BLACK, contentAlpha), 2.5f, 0L, 0, composer, 390, 24,
                    )
                    LayoutExtras.spacer(composer, androidx.compose.foundation.layout.c_2.m(emptyModifier, 8f))
                    val text = StringResources.stringResource(2131820878, composer)
                    val fontSize = TextUnits.sp(18)
                    val weight = Weights.BOLD
                    val color = Colors.withAlpha(ColorKit.color(4279308561L), contentAlpha)
                    TextKit.text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(color, fontSize, weight, 0L, null, 0, 0, 0L, null, 16777208), composer, 0, 0, 65534,
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
            }
        } else {
            composer.startReplaceGroup(555585719)
            val textModifier = boxScope.a(emptyModifier, center)
            val text = StringResources.stringResource(2131821233, composer)
            val fontSize = TextUnits.sp(18)
            val weight = Weights.BOLD
            val color = Colors.withAlpha(ColorKit.color(4279308561L), contentAlpha)
            val style = TextStyleSpec(color, fontSize, weight, 0L, null, 0, 0, 0L, null, 16777208)
            TextKit.text(
                text, textModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65020,
            )
            composer.endGroup(false)
        }
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = StatusBarRestarter(modifier, connectionState, backgroundAlpha, contentAlpha, changed)
    }
}

/**
 * Entry for the login screen: resolves a LoginViewModel, derives scroll-based alphas from the list
 * state, pads the content below the status bar unless the user is logged in, and adds
 * ConnectionStatusBar while not logged in.
 */
fun LoginRoute(
    modifier: UiModifier?,
    loginViewModel: LoginViewModel?,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1486602727)
    // Neither parameter is compared: slot 0 is always set to 6 and, when the caller left slot 1
    // empty, 0x16 sets slot 1 as well, so skipping depends only on the caller's flags and the
    // composer.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = changed or 0x16
    }
    val resolvedModifier: UiModifier?
    val resolvedViewModel: LoginViewModel?
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedViewModel = loginViewModel
    } else {
        composer.startDefaults()
        val defaultsDirty: Int
        val screenModifier: UiModifier
        val viewModel: LoginViewModel
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            defaultsDirty = dirty and 0x70.inv()
            screenModifier = modifier!!
            viewModel = loginViewModel!!
        } else {
            screenModifier = EmptyModifier.INSTANCE
            composer.startReplaceableGroup(-1614864554)
            val owner =
                OwnerLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = ScreenKit.defaultExtras(owner)
            val scope = ScopeProvider.currentScope(composer)
            val created = ViewModelKit.resolveViewModel(LoginViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
            composer.endGroup(false)
            viewModel = created as LoginViewModel
            defaultsDirty = dirty and 0x70.inv()
        }
        resolvedModifier = screenModifier
        resolvedViewModel = viewModel
        composer.endDefaults()
        val loginState = RuntimeHelpers.collectAsState(viewModel.loadState, composer)
        val connectionState = RuntimeHelpers.collectAsState(viewModel.connectionState, composer)
        val lazyListState = ListStates.remember(composer)
        val densityLocal = CompositionLocals.LOCAL_DENSITY
        val density = composer.consume(densityLocal) as Density
        composer.startReplaceGroup(1275306610)
        var scrollValue = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (scrollValue == empty) {
            // Three derived states are chained: a scroll value from the list state and density,
            // then the background and content alphas computed from it, each created once for its
            // slot.
            scrollValue = RuntimeHelpers.derivedStateOf(SharedActions(0, lazyListState, density))
            composer.updateRememberedValue(scrollValue)
        }
        val scrollDerived = scrollValue as StateValue
        var backgroundValue = GroupHelpers.switchGroup(1275326692, composer, false)
        if (backgroundValue == empty) {
            backgroundValue = RuntimeHelpers.derivedStateOf(ScrollAlphas(density, scrollDerived, 0))
            composer.updateRememberedValue(backgroundValue)
        }
        val backgroundAlphaState = backgroundValue as StateValue
        var contentValue = GroupHelpers.switchGroup(1275334459, composer, false)
        if (contentValue == empty) {
            contentValue = RuntimeHelpers.derivedStateOf(ScrollAlphas(density, scrollDerived, 1))
            composer.updateRememberedValue(contentValue)
        }
        val contentAlphaState = contentValue as StateValue
        composer.endGroup(false)
        SystemBars.LightStatusBar(0, composer)
        composer.startReplaceGroup(1275347976)
        val currentDensity = composer.consume(densityLocal) as Density
        val insetsViewMap = InsetsHolder.VIEW_MAP
        // The status bar inset is taken in pixels and converted to dp through the current density.
        val statusBarHeight = currentDensity.toDp(VerticalArrangement.currentInsets(composer).statusBars.insets().top)
        composer.endGroup(false)
        // Top padding is 0 once logged in and the status bar height otherwise, so content starts
        // below the status bar while ConnectionStatusBar is shown.
        val contentModifier =
            androidx.compose.foundation.layout.a_2.p(
                screenModifier.then(androidx.compose.foundation.layout.c_2.c),
                0.0f,
                if ((loginState.value as LoginState) is LoggedIn) 0f else statusBarHeight,
                0.0f,
                0.0f,
                13,
            )
        val boxPolicy = BoxMeasure.boxPolicy(Alignments.TOP_START, false)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = ModifierFactories.materialize(composer, contentModifier)
        val constructor = NodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.updateNode(composer, boxPolicy, NodeOps.SET_MEASURE_POLICY)
        RuntimeHelpers.updateNode(composer, boxLocals, NodeOps.SET_LOCAL_MAP)
        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            v1_2.x(boxKey, composer, boxKey, setKeyHash)
        }
        RuntimeHelpers.updateNode(composer, boxModifier, NodeOps.SET_MODIFIER)
        val modifierBits = defaultsDirty and 0xe
        // 0x7e passes the modifier and view model bits on unchanged in slots 0 and 1 and clears
        // the force bit.
        LoginContent(screenModifier, viewModel, lazyListState, composer, defaultsDirty and 0x7e)
        composer.startReplaceGroup(-176151193)
        // ConnectionStatusBar receives only the modifier bits; its other slots stay zero, so it
        // compares those values itself.
        if ((loginState.value as LoginState) !is LoggedIn) {
            ConnectionStatusBar(
                screenModifier,
                connectionState.value as ConnectionState,
                (backgroundAlphaState.value as Number).toFloat(),
                (contentAlphaState.value as Number).toFloat(),
                composer,
                modifierBits,
            )
        }
        composer.endGroup(false)
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambdas(resolvedModifier, resolvedViewModel, changed, 0)
    }
}

/**
 * Throws NullPointerException with the given message when value is null; any non-null value
 * returns normally.
 */
fun checkNotNull(
    value: Any?,
    message: String?,
) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Closes quietly: null is ignored, a RuntimeException from close propagates, and any other
 * exception, such as an IOException, is swallowed.
 */
fun close(it: Closeable?) {
    if (it != null) {
        try {
            it.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }
}

/**
 * Computes a target size and packs it with IntPairs.pack. ORIGINAL keeps the given width and
 * height; any other SizeSpec resolves each side through resolveConstraintSize. Each side is then
 * lowered to maxSize when that maximum is in pixels and isMinOrMaxInt rejects the value.
 */
fun resolveSizeWithin(
    width: Int,
    height: Int,
    size: SizeSpec,
    scale: Scale,
    maxSize: SizeSpec,
): Long {
    var resolvedWidth = width
    var resolvedHeight = height
    if (size != SizeSpec.ORIGINAL) {
        resolvedWidth = resolveConstraintSize(size.width, scale)
        resolvedHeight = resolveConstraintSize(size.height, scale)
    }

    // Example: ORIGINAL size 4000 by 3000 with a maxSize width of 1080 px and a non-pixel height
    // gives 1080 by 3000; clamping only lowers a side, never raises it.
    if (maxSize.width is Pixels && !StyleKit.isMinOrMaxInt(resolvedWidth)) {
        val maxWidth = (maxSize.width as Pixels).px
        if (resolvedWidth > maxWidth) {
            resolvedWidth = maxWidth
        }
    }

    val maxHeightDimension = maxSize.height
    if (maxHeightDimension is Pixels && !StyleKit.isMinOrMaxInt(resolvedHeight)) {
        val maxHeight = maxHeightDimension.px
        if (resolvedHeight > maxHeight) {
            resolvedHeight = maxHeight
        }
    }

    return IntPairs.pack(resolvedWidth, resolvedHeight)
}

/**
 * Computes the target-to-original ratio on both axes and returns the larger one for ordinal 0 and
 * the smaller for ordinal 1. Example: original 100 by 50, target 200 by 200 gives 2.0 and 4.0, so
 * 4.0 for ordinal 0 and 2.0 for ordinal 1. An original side of 0 gives Infinity, or NaN when the
 * target side is also 0, since the division is in doubles.
 */
fun computeScaleFactor(
    originalDimension: Int,
    originalComplement: Int,
    targetDimension: Int,
    targetComplement: Int,
    contentScale: Scale,
): Double {
    val widthScaleFactor = targetDimension / originalDimension.toDouble()
    val heightScaleFactor = targetComplement / originalComplement.toDouble()

    // Any other ordinal throws NoWhenBranchMatchedException.
    return when (contentScale.ordinal) {
        0 -> Math.max(widthScaleFactor, heightScaleFactor)
        1 -> Math.min(widthScaleFactor, heightScaleFactor)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * An IntArray is widened element by element into a new LongArray, a LongArray is returned as it
 * is, and null or any other type gives null.
 */
fun toLongArray(serializable: Serializable?): LongArray? {
    val value: Any? = serializable
    if (value is IntArray) {
        return LongArray(value.size) { index -> value[index].toLong() }
    }
    return value as? LongArray
}

/**
 * Copies exactly length bytes in chunks of at most 8192. Example: 20000 bytes are read as 8192,
 * 8192 and 3616; zero or a negative length copies nothing.
 */
@Throws(IOException::class)
fun copyBytes(
    input: PositionedInputStream,
    output: ByteOutput,
    length: Int,
) {
    val buffer = ByteArray(8 * 1024)

    var leftToCopy = length
    while (leftToCopy > 0) {
        val bytesRead = minOf(leftToCopy, buffer.size)
        val read = input.read(buffer, 0, bytesRead)
        // Any read that returns fewer bytes than requested, including -1 at end of stream, throws
        // IOException; earlier chunks have already been written to the output by then.
        if (read != bytesRead) {
            throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
        }
        leftToCopy -= read
        output.write(buffer, 0, read)
    }
}

/**
 * Copies until read returns -1, in chunks of up to 8192 bytes; neither stream is closed or flushed
 * here, so the caller owns both.
 */
@Throws(IOException::class)
fun InputStream.copyStream(out: OutputStream) {
    val buf = ByteArray(8 * 1024)
    while (true) {
        val inRead = this.read(buf)
        if (inRead == -1) {
            break
        }
        out.write(buf, 0, inRead)
    }
}

/**
 * Builds a React Native instance manager for the activity: fills an InstanceBuilder with the
 * application, activity, packages, Hermes executor factory, main module path and back button
 * handler, picks dev support or the plain exception handler, and attaches a downloaded bundle file
 * unless the source is the test URL. Assertions check the builder before InstanceManager is built
 * from its fields.
 */
suspend fun buildReactInstanceManager(
    activity: Activity,
    jsExceptionHandler: JSExceptionHandler,
    devSupportManagerFactory: DevSupportFactory,
    backButtonHandler: BackButtonHandler,
    reactInitConfig: ReactInitConfig,
    bundleSourceType: BundleSourceType,
): InstanceManager {
    val resumed = LifecycleState.RESUMED
    // Test mode needs both the native test flag and the TEST_URL source; either one alone leaves
    // dev support off.
    val isTest = reactInitConfig.nativeTestMode && bundleSourceType == BundleSourceType.TEST_URL

    val builder = InstanceBuilder()
    builder.application = activity.applicationContext as Application
    val corePackage = CorePackage(0)
    // Package order is the core package first, then the composite package, then any packages from
    // the config; a null rnPackages adds nothing.
    val packages = builder.packages as ArrayList<Any?>
    packages.add(corePackage)
    // The Coil image modules and views (ImageLoader, RCTImageView, RCTTextInlineImage) in place of the core package's.
    packages.add(app.reactpackage.CompositePackage(1))
    builder.executorFactory = HermesFactory(0)
    builder.currentActivity = activity
    builder.useDevSupport = isTest
    builder.initialLifecycleState = resumed
    builder.jsMainModulePath = reactInitConfig.mainModule
    builder.backButtonHandler = backButtonHandler
    packages.addAll(reactInitConfig.rnPackages ?: emptyList())

    // Dev support factory and exception handler are set exclusively: in test mode only the dev
    // support factory is assigned, otherwise only the exception handler.
    if (isTest) {
        builder.devSupportFactory = devSupportManagerFactory
    } else {
        builder.exceptionHandler = jsExceptionHandler
    }

    // Only sources other than TEST_URL fetch the bundle file; with TEST_URL the bundle loader
    // stays unset, so dev support must then be on to pass the checks below.
    if (bundleSourceType != BundleSourceType.TEST_URL) {
        val bundleFile = BundleDownloader.fetchBundle(activity) as File
        builder.bundleLoader = JSBundleLoader.createFileLoader(bundleFile.absolutePath)
    }

    Checks.assertNotNull(builder.application as Application?, "Application property has not been set with this builder")
    if ((builder.initialLifecycleState as LifecycleState?) == resumed) {
        Checks.assertNotNull(builder.currentActivity as Activity?, "Activity needs to be set if initial lifecycle state is resumed")
    }
    // Example: TEST_URL with nativeTestMode false leaves useDevSupport false and no bundle loader,
    // so this condition is false.
    Checks.assertCondition(
        builder.useDevSupport || (builder.bundleLoader as JSBundleLoader?) != null,
        "JS Bundle File or Asset URL has to be provided when dev support is disabled",
    )
    // Satisfied whenever mainModule from the config is non-null, even with no bundle file.
    Checks.assertCondition(
        (builder.jsMainModulePath as String?) != null || (builder.bundleLoader as JSBundleLoader?) != null,
        "Either MainModulePath or JS Bundle File needs to be provided",
    )
    val packageName = (builder.application as Application).packageName
    val deviceName = DeviceInfo.friendlyName()
    val application = builder.application as Application
    val currentActivity = builder.currentActivity as Activity?
    val handler = builder.backButtonHandler as BackButtonHandler?
    var executorFactory: JavaScriptExecutorFactory? = builder.executorFactory as HermesFactory?
    if (executorFactory == null) {
        val applicationContext = application.applicationContext
        Log.warn(
            "U",
            "You're not setting the JS Engine Resolution Algorithm. We'll try to load JSC first, and if it fails we'll fallback to Hermes",
        )
        // Falls back to Hermes when the JSC library cannot be loaded.
        try {
            SoLoader.g(applicationContext)
            val jscMarker = JSCExecutor.a
            SoLoader.n("jscexecutor")
            executorFactory = JscFactory(packageName, deviceName, 0)
        } catch (e: UnsatisfiedLinkError) {
            if (e.message!!.contains("__cxa_bad_typeid")) {
                throw e
            }
            if (HermesExecutor.a == null) {
                SoLoader.n("hermes")
                SoLoader.n("hermes_executor")
                HermesExecutor.a = "Release"
            }
            executorFactory = HermesFactory(0)
        }
    }
    val bundleLoader = builder.bundleLoader as JSBundleLoader?
    val mainModulePath = builder.jsMainModulePath as String?
    val packageList = builder.packages as ArrayList<*>
    val useDevSupport = builder.useDevSupport
    val bridgeSupport = BridgeSupport(4)
    val initialState = builder.initialLifecycleState as LifecycleState?
    Checks.assertNotNull(initialState, "Initial lifecycle state was not set")
    val exceptionHandler = builder.exceptionHandler as JSExceptionHandler?
    val devSupportFactory = builder.devSupportFactory as DevSupportFactory?
    val minNumShakes = builder.minNumShakes
    val minTimeLeftInFrame = builder.minTimeLeftInFrame
    // minNumShakes and minTimeLeftInFrame are taken from the builder as they are; nothing in this
    // function sets them.
    return InstanceManager(
        application, currentActivity, handler, executorFactory, bundleLoader, mainModulePath, packageList, useDevSupport,
        bridgeSupport, initialState, exceptionHandler, devSupportFactory, minNumShakes, minTimeLeftInFrame,
    )
}

fun setZeroTimeout(u: TimingSettings) {
    u.setTimeout(TimeSpan.ZERO)
}

/**
 * Wraps onClick in ThrottledClick and attaches it through composedWith with a no-op inspector.
 */
fun UiModifier.throttledClickable(
    interval: Long,
    onClick: Function0<*>,
    defaultsMask: Int,
): UiModifier {
    // Bit 0 of the mask selects the default 500 ms interval, bit 1 sets the flag.
    val throttleInterval = if ((defaultsMask and 1) != 0) 500L else interval
    // Example: mask 1 gives 500 ms and flag false, mask 3 gives 500 ms and flag true, and mask 0
    // uses interval as passed with flag false.
    val flag = (defaultsMask and 2) != 0
    val click = ThrottledClick(throttleInterval, onClick, flag)
    return ModifierFactories.composedWith(this, InspectorInfos.NO_OP, click)
}

/** ParamsLambda kind 0's talk list screen; its body is not in the tree: draws nothing. */
fun ListScreen(modifier: androidx.compose.ui.Modifier?, viewModel: ok.feature.lambda.TalkListViewModel?, listState: androidx.compose.foundation.lazy.LazyListState?, composer: androidx.compose.runtime.Composer, changed: Int) {}

/** ComposeCallAdapter kind 25: the image button of ImageButton.kt. */
fun ImageButton(modifier: androidx.compose.ui.Modifier, url: String?, defaultRes: Int?, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
    (@androidx.compose.runtime.Composable { ImageButton(modifier, url, defaultRes, onClick as () -> Unit) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

/** app/emoji/ComposableScreen kind 1: the post background picture ([PostBackground]) under the name it calls. */
fun PostBackgroundPicture(modifier: UiModifier, drawable: Int?, composer: GroupComposer, changed: Int) =
    PostBackground(modifier, drawable, composer, changed)
