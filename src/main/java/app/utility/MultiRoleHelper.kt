/*
 * Bundles many unrelated jobs into one class that keeps four untyped public slots (holder,
 * delegate, store, source), whose meaning is set by whichever constructor or initFormatter filled
 * them. Most methods cast those slots to the types they expect, so a method only works on an
 * instance prepared for its role, and a mismatched slot throws at the cast. The roles are: a
 * DecimalFormat-backed number formatter, a camera output-size cache, SVG bounds, an image-loader
 * config builder, a script interpreter, in-flight network request sharing, a session message
 * queue, pager accessibility actions, JSON persistence of a Bundle in SharedPreferences, cached
 * permission checks and a scheduler factory. The companion adds a lazily created shared instance
 * and helpers for the message and country-name roles.
 */
package app.utility

import analytics.Flags
import analytics.MeasurementService
import analytics.PersistedConfig

import coroutines.Launcher
import coroutines.Scopes

import flow.MutableFlowState
import flow.ReadOnlyStateFlow
import flow.StateFlowFactory

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.util.Size
import android.view.View

import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.c4
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.v2_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x4_2
import com.horcrux.svg.K_2
import com.dortefen.service.api.city.CityLaunguageBeanState.Success
import com.dortefen.service.api.locale.WBLocale

import collect.ArrayItems
import collect.ImmutableItems
import collect.ItemsIterator

import java.math.RoundingMode
import java.text.AttributedCharacterIterator
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.PriorityBlockingQueue

import javax.inject.Provider

import kotlin.coroutines.CoroutineContext

import intl.CurrencyDisplay
import intl.FormatStyle
import intl.LocaleSource
import intl.LocaleWrapper
import intl.Notation
import intl.NumberFormatter
import intl.PatternSource
import intl.RoundingKind
import intl.SignDisplay
import intl.UnitKind

import errors.FormatterException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import viewsupport.ViewAccessibility
import a11y.ActionInfo

import session.SendMessagesTask

import countryname.ChangeListener
import countryname.CityUpdateTask
import countryname.LocaleUpdateTask

import services.AppServices
import city.CityEvent
import city.CityStateError
import city.CityStateInitial
import city.CityStateLoading
import locale.LocaleEvent
import text.TextChecks

import imageloader.ComponentSet
import imageloader.DefaultFactory
import imageloader.Extras
import imageloader.LoaderImpl
import imageloader.LoaderOptions
import imageloader.LoaderSettings
import request.RequestDefaults
import util.Converters
import callbacks.HelperCallback

import persistence.EventStore
import scheduling.BackendRegistry
import scheduling.DefaultScheduler
import synchronization.Guard
import di.InstanceProvider
import factory.InstanceFactory

import logging.Logger
import cameracompat.StreamConfigWrapper
import camerasizes.OutputSizeFilter
import cameraquirks.QuirkSet

import scripting.Interpreter
import scripting.ScriptConfig
import scripting.ScriptScope

import scopes.AppScope
import pager.PagerView
import handlers.MultiCallback
import commands.PageCommand
import checks.Guards

import net.CacheWorker
import net.NetLog
import net.NetRequest
import net.NetResponse
import net.RequestCompleteListener

/**
 * The four slots are public, mutable and typed Any?, so nothing checks their contents until a
 * method casts them; several methods also write back into them (for example initFormatter,
 * getPersistedBundle and the permission checks).
 */
public class MultiRoleHelper public constructor(
    @JvmField public var holder: Any?,
    @JvmField public var delegate: Any?,
    @JvmField public var store: Any?,
    @JvmField public var source: Any?
) : RequestCompleteListener, InstanceFactory, NumberFormatter {

  /**
   * Leaves every slot null, which is the starting state that hasNetworkStatePermission and
   * hasWakeLockPermission rely on, because they fill store and delegate only while those are still
   * null.
   */
  public constructor() : this(null, null, null, null)

/**
 * Prepares the slots for createConfig. It keeps the application context rather than the passed
 * context, and leaves store null so that createConfig falls back to an empty ComponentSet.
 */
public constructor(context: Context) : this(null ,null ,null ,null ) {
    holder = context.applicationContext
    delegate= RequestDefaults.DEFAULT
    store = null
    source= LoaderSettings()
  }

/**
 * Prepares the persistence role: holder is the preference key, source is the config and delegate
 * is an empty Bundle that getPersistedBundle returns when nothing is stored. store starts null, so
 * the first getPersistedBundle call reads from preferences.
 */
public constructor(config: PersistedConfig, key: String) : this(null, null, null, null) {
    source = config
    Guards.notEmpty(key)
    holder = key
    if ((config.service as MeasurementService).config.isEnabled(null, Flags.COPY_BUNDLES)) {
      delegate = Bundle()
    } else delegate = Bundle()
  }

/**
 * A null items argument becomes the shared empty ArrayItems; otherwise an immutable copy is made,
 * so later changes to the caller's list do not reach holder.
 */
public constructor(items: ArrayItems?, sizeFilter: OutputSizeFilter, quirks: QuirkSet, scriptConfig: ScriptConfig) : this(null, null, null, null) {
    val immutableItems: ImmutableItems
    if (items != null) {
      immutableItems = ImmutableItems.copyOf(items)
    } else {
      val emptyIterator: ItemsIterator = ImmutableItems.EMPTY_ITERATOR
      immutableItems = ArrayItems.EMPTY
    }
    holder = immutableItems
    delegate = sizeFilter
    store = quirks
    source = scriptConfig
  }

/**
 * Kind 17 selects the locale flow, with a null initial value and locale events. Any other kind
 * selects the city flow, with an empty-string initial value and city-change events. In both cases
 * delegate (the writable state) and store (its read-only view) are set before the update task is
 * launched with this instance, so the task and fetchCountryName can write into delegate.
 */
public constructor(scope: AppScope, kind: Int): this(null ,null ,null ,null ) {
    when (kind) {
      17 -> {
        holder = scope
        val state = StateFlowFactory.create(null)
        delegate = state
        store = ReadOnlyStateFlow(state)
        val listener = ChangeListener(this, 3)
        source = listener
        Launcher.launch(scope, null, null, LocaleUpdateTask(this, null), 3)
        AppServices.localeService.addListener(LocaleEvent.LOCALE_CHANGED, listener)
      }
      else -> {
        holder = scope
        val state = StateFlowFactory.create("")
        delegate = state
        store = ReadOnlyStateFlow(state)
        val listener = ChangeListener(this, 1)
        source = listener
        Launcher.launch(scope, null, null, CityUpdateTask(this, null), 3)
        AppServices.cityService.addListener(CityEvent.CURRENT_LAUNGUAGE_CITY_CHANGE, listener)
      }
    }
  }

/**
 * Kind 9 builds a script interpreter and its scopes. Any other kind, including the 0 used by
 * getInstance, leaves only source set, to an empty ArrayDeque.
 */
public constructor(kind: Int) : this(null, null, null, null) {
    when (kind) {
      9 -> {
        // Operation constants are gathered into groups numbered 0 to 5 and 7, each registered with
        // the interpreter in turn; a group numbered 6 is set as the fallback instead of being
        // registered.
        val interpreter = Interpreter(10, false)
        interpreter.handlers = HashMap()
        interpreter.fallback = s_2(6)
        val bitwiseOps = s_2(0)
        val bitwiseList = bitwiseOps.a
        bitwiseList.add(E_2.BITWISE_AND)
        bitwiseList.add(E_2.BITWISE_LEFT_SHIFT)
        bitwiseList.add(E_2.BITWISE_NOT)
        bitwiseList.add(E_2.BITWISE_OR)
        bitwiseList.add(E_2.BITWISE_RIGHT_SHIFT)
        bitwiseList.add(E_2.BITWISE_UNSIGNED_RIGHT_SHIFT)
        bitwiseList.add(E_2.BITWISE_XOR)
        interpreter.register(bitwiseOps)
        val comparisonOps = s_2(1)
        val comparisonList = comparisonOps.a
        comparisonList.add(E_2.EQUALS)
        comparisonList.add(E_2.GREATER_THAN)
        comparisonList.add(E_2.GREATER_THAN_EQUALS)
        comparisonList.add(E_2.IDENTITY_EQUALS)
        comparisonList.add(E_2.IDENTITY_NOT_EQUALS)
        comparisonList.add(E_2.LESS_THAN)
        comparisonList.add(E_2.LESS_THAN_EQUALS)
        comparisonList.add(E_2.NOT_EQUALS)
        interpreter.register(comparisonOps)
        val controlOps = s_2(2)
        val controlList = controlOps.a
        controlList.add(E_2.APPLY)
        controlList.add(E_2.BLOCK)
        controlList.add(E_2.BREAK)
        controlList.add(E_2.CASE)
        controlList.add(E_2.DEFAULT)
        controlList.add(E_2.CONTINUE)
        controlList.add(E_2.DEFINE_FUNCTION)
        controlList.add(E_2.FN)
        controlList.add(E_2.IF)
        controlList.add(E_2.QUOTE)
        controlList.add(E_2.RETURN)
        controlList.add(E_2.SWITCH)
        controlList.add(E_2.TERNARY)
        interpreter.register(controlOps)
        val logicalOps = s_2(3)
        val logicalList = logicalOps.a
        logicalList.add(E_2.AND)
        logicalList.add(E_2.NOT)
        logicalList.add(E_2.OR)
        interpreter.register(logicalOps)
        val loopOps = s_2(4)
        val loopList = loopOps.a
        loopList.add(E_2.FOR_IN)
        loopList.add(E_2.FOR_IN_CONST)
        loopList.add(E_2.FOR_IN_LET)
        loopList.add(E_2.FOR_LET)
        loopList.add(E_2.FOR_OF)
        loopList.add(E_2.FOR_OF_CONST)
        loopList.add(E_2.FOR_OF_LET)
        loopList.add(E_2.WHILE)
        interpreter.register(loopOps)
        val mathOps = s_2(5)
        val mathList = mathOps.a
        mathList.add(E_2.ADD)
        mathList.add(E_2.DIVIDE)
        mathList.add(E_2.MODULUS)
        mathList.add(E_2.MULTIPLY)
        mathList.add(E_2.NEGATE)
        mathList.add(E_2.POST_DECREMENT)
        mathList.add(E_2.POST_INCREMENT)
        mathList.add(E_2.PRE_DECREMENT)
        mathList.add(E_2.PRE_INCREMENT)
        mathList.add(E_2.SUBTRACT)
        interpreter.register(mathOps)
        val variableOps = s_2(7)
        val variableList = variableOps.a
        variableList.add(E_2.ASSIGN)
        variableList.add(E_2.CONST)
        variableList.add(E_2.CREATE_ARRAY)
        variableList.add(E_2.CREATE_OBJECT)
        variableList.add(E_2.EXPRESSION_LIST)
        variableList.add(E_2.GET)
        variableList.add(E_2.GET_INDEX)
        variableList.add(E_2.GET_PROPERTY)
        variableList.add(E_2.NULL)
        variableList.add(E_2.SET_PROPERTY)
        variableList.add(E_2.TYPEOF)
        variableList.add(E_2.UNDEFINED)
        variableList.add(E_2.VAR)
        interpreter.register(variableOps)
        // The roles are: holder the interpreter, store the root scope that evaluateStatements
        // passes to its per-statement call, delegate a child of that root, and source the module
        // map reached through the "require" binding.
        holder = interpreter
        val scope = ScriptScope(null, interpreter)
        store = scope
        delegate = scope.createChild()
        val modules = v2_2()
        modules.a = HashMap()
        source = modules
        scope.define("require", x4_2(modules))
        val platform = i0_2()
        (modules.a as HashMap<String, Any>).put("internal.platform", platform)
        scope.define("runtime.counter", g_2(0.0))
      }
      else -> {
        holder = null
        delegate = null
        store = null
        source = ArrayDeque<Any>()
      }
    }
  }

  /**
   * Ignores all three arguments; grouping sizes stay at whatever the locale's DecimalFormat had.
   */
  override fun setGroupingSize(primary: Int, secondary: Int, rounding: Int): NumberFormatter {
    return this
  }

  /**
   * -1 leaves the locale default in place; any other value is passed on. delegate must already
   * hold the DecimalFormat from initFormatter.
   */
  override fun setMinimumIntegerDigits(minimumIntegerDigits: Int): NumberFormatter {
    if (minimumIntegerDigits != (-1)) (delegate as DecimalFormat).setMinimumIntegerDigits(
        minimumIntegerDigits
    )
    return this
  }

  /**
   * Fraction limits are applied only when the first argument is 2, and each limit only when it is
   * non-negative. For example, (2, 0, 3) sets min 0 and max 3, (2, -1, 3) sets only the max, and
   * (1, 0, 3) changes nothing.
   */
  override fun setFractionDigits(
    minIntegerDigits: Int,
    minFractionDigits: Int,
    maxFractionDigits: Int
  ): NumberFormatter {
    if (minIntegerDigits == 2) {
      if (minFractionDigits >= 0) (delegate as DecimalFormat).setMinimumFractionDigits(
          minFractionDigits
      )
      if (maxFractionDigits >= 0) (delegate as DecimalFormat).setMaximumFractionDigits(
          maxFractionDigits
      )
    }
    return this
  }

  /**
   * With NEVER, every sign prefix and suffix is cleared, so -5 formats as "5" and 5 as "5". Other
   * values leave the pattern's signs untouched.
   */
  override fun disableSigns(signDisplay: SignDisplay): NumberFormatter {
    if (signDisplay == SignDisplay.NEVER) {
      (delegate as DecimalFormat).setPositivePrefix("")
      (delegate as DecimalFormat).setPositiveSuffix("")
      (delegate as DecimalFormat).setNegativePrefix("")
      (delegate as DecimalFormat).setNegativeSuffix("")
    }
    return this
  }

  /**
   * Has an effect only when initFormatter stored FormatStyle.CURRENCY in source.
   * Currency.getInstance throws IllegalArgumentException for a code it does not know.
   */
  @Throws(FormatterException::class)
  override fun setCurrencyCode(currency: kotlin.String, currencyDisplay: CurrencyDisplay): NumberFormatter {
    var currency = currency
    if ((source as FormatStyle?) == FormatStyle.CURRENCY) {
      val currencyInstance: Currency = java.util.Currency.getInstance(currency)
      (delegate as DecimalFormat).setCurrency(currencyInstance)
      val ordinal = currencyDisplay.ordinal
      // display 2 keeps the currency code as the symbol
      if (ordinal != 2) {
        // Ordinal 3 uses the currency's display name, and any ordinal other than 2 or 3 uses its
        // locale symbol. The locale is read only after the wrapper resolves it.
        if (ordinal != 3) {
          val localeWrapper = store as LocaleWrapper
          localeWrapper.resolve()
          currency = currencyInstance.getSymbol(localeWrapper.locale)
        } else {
          val localeWrapper = store as LocaleWrapper
          localeWrapper.resolve()
          currency = currencyInstance.getDisplayName(localeWrapper.locale)
        }
      }
      // getDecimalFormatSymbols hands back a copy, so the modified symbols must be set back on the
      // format for the new currency text to appear in output.
      val decimalFormatSymbols: java.text.DecimalFormatSymbols =
          (delegate as DecimalFormat).getDecimalFormatSymbols()
      decimalFormatSymbols.setCurrencySymbol(currency)
      (delegate as DecimalFormat).setDecimalFormatSymbols(decimalFormatSymbols)
      (delegate as DecimalFormat).getDecimalFormatSymbols().setCurrencySymbol(currency)
    }
    return this
  }

  /**
   * Switches thousands grouping on or off on the shared DecimalFormat; holder points to the same
   * object, so formatNumber sees the change.
   */
  override fun setGroupingEnabled(shouldUseGrouping: Boolean): NumberFormatter {
    (delegate as DecimalFormat).setGroupingUsed(shouldUseGrouping)
    return this
  }

  /**
   * The skeleton and source are ignored; the formatter keeps the pattern from initFormatter.
   */
  override fun applyPattern(skeleton: kotlin.String, source: PatternSource): NumberFormatter {
    return this@MultiRoleHelper
  }

  /**
   * Returns the same value for every category.
   */
  override fun getNumberingSystem(category: LocaleSource): kotlin.String {
    return "latn"
  }

  /**
   * Returns the same text for every attribute and value.
   */
  override fun getLiteralText(attribute: AttributedCharacterIterator.Attribute?, value: kotlin.Double): kotlin.String {
    return "literal"
  }

  /**
   * holder is the same DecimalFormat as delegate after initFormatter, so all setter changes apply
   * here.
   */
  override fun formatToCharacters(value: kotlin.Double): AttributedCharacterIterator {
    return (holder as DecimalFormat).formatToCharacterIterator(value)
  }

  /**
   * store is the per-format cache and holder the stream configuration. Cached arrays are cloned on
   * the way out, so callers cannot reorder or overwrite the cached copy. A key that maps to null
   * returns null.
   */
  public fun getCachedOutputSizes(format: Int): Array<Size>? {
    val cache = store as HashMap<Int, Array<Size>?>
    if (cache.containsKey(format)) {
      return if (cache.get(format) == null) null else cache.get(format)!!.clone()
    }
    val streamConfigurationMap: StreamConfigurationMap = (holder as StreamConfigWrapper).configMap as StreamConfigurationMap
    val formatOutputSizes: Array<Size>? = streamConfigurationMap.getOutputSizes(format)
    // Only non-empty results are filtered and cached. A null or empty result is logged and
    // returned as is without caching, so the next call for that format queries the map again.
    if (formatOutputSizes != null && formatOutputSizes.size != 0) {
      val sortedSizes = (delegate as OutputSizeFilter).filter(formatOutputSizes, format)
      cache.put(format, sortedSizes)
      return sortedSizes.clone()
    }
    Logger.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
    return formatOutputSizes
  }

  /**
   * Formats with the DecimalFormat that initFormatter placed in holder, using HALF_UP rounding.
   */
  override fun formatNumber(number: kotlin.Double): kotlin.String {
    return (holder as java.text.DecimalFormat).format(number)
  }

  /**
   * The four slots are read in order as x, y, width and height. In user-space units they are
   * resolved against the canvas size and used as absolute positions. Otherwise they are resolved
   * against the box size and offset by the box's left and top. For example, box left 10 with x
   * resolved to 5.7 gives left 15, because toInt truncates. Each right and bottom edge is summed
   * as a double before truncation.
   */
  public fun calculateBounds(mBounds: com.horcrux.svg.d_2, mBoundingBoxUnits: com.horcrux.svg.n_2, box: RectF): Rect {
    if (mBoundingBoxUnits ==
        com.horcrux.svg.n_2.USER_SPACE_ON_USE) {
      val x: Double =
        mBounds.B(holder as K_2, mBounds.getSvgView().getCanvasWidth())
      val y: Double =
        mBounds.B(delegate as K_2, mBounds.getSvgView().getCanvasHeight())
      val width: Double = mBounds.B(store as K_2, mBounds.getSvgView().getCanvasWidth())
      val height: Double =
        mBounds.B(source as K_2, mBounds.getSvgView().getCanvasHeight())
      return Rect(x.toInt(), y.toInt(), (x + width).toInt(), (y + height).toInt())
    }
    val x: Double = mBounds.C(holder as K_2, box.width())
    val y: Double = mBounds.C(delegate as K_2, box.height())
    val width: Double = mBounds.C(store as K_2, box.width())
    val height: Double = mBounds.C(source as K_2, box.height())
    val calculatedX = box.left + x
    val calculatedY = box.top + y
    return Rect(calculatedX.toInt(), calculatedY.toInt(), (calculatedX + width).toInt(),
        (calculatedY + height).toInt())
  }


  /**
   * Copies the defaults held in delegate, replacing their extras with ones converted from the
   * settings in source. The callback and factory are wrapped in lazy, so they are built only when
   * first used. holder must be a Context, which the Context constructor provides.
   */
  public fun createConfig(): LoaderImpl {
    val defaults = delegate as RequestDefaults
    val settings = source as LoaderSettings
    val requestDefaults = RequestDefaults.copyWith(defaults, null, null, Extras(Converters.convert(settings.extrasSource)), 8191)
    val callbackLazy = lazy(HelperCallback(this, 27))
    val factoryLazy = lazy(DefaultFactory(0))
    var components = store as ComponentSet?
    if (components == null) {
      components = ComponentSet(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }
    val context = holder as Context
    val options = LoaderOptions(context, requestDefaults, callbackLazy, factoryLazy, components)
    return LoaderImpl(options)
  }

/**
 * Each statement replaces the running result, and only results of the two checked kinds are passed
 * on to the interpreter for evaluation in the given scope. The result of the last statement is
 * returned; with no statements, the initial n_2.N value comes back unchanged.
 */
public fun evaluateStatements(
    internalServiceContainerRetrieverHelper: ScriptScope,
    vararg statements: w1_2
  ): n_2 {
    var evaluationResult = n_2.N
    for (statement in statements) {
      evaluationResult = K1_2.e(statement)
      A1_2.i(store as ScriptScope)
      if ((evaluationResult is q_2) || (
            evaluationResult is o_2)
      ) {
        evaluationResult =
            (holder as Interpreter).evaluate(internalServiceContainerRetrieverHelper, evaluationResult)
      }
    }
    return evaluationResult
  }

  /**
   * holder maps a cache key to its waiting requests, and a present key means a request with that
   * key is already in flight. For example, the first request for key k stores k with null and
   * returns false, so the caller sends it. A second request for k is then parked in a new list,
   * and the call returns true.
   */
  @Synchronized
  public fun enqueueIfInFlight(request: NetRequest<*>): Boolean {
    val cacheKey = request.getCacheKey()
    (holder as HashMap<String, MutableList<NetRequest<*>>?>).apply {
      if(containsKey(cacheKey)) {
        // A null value means in flight with no waiters yet, so the first parked request creates
        // the list.
        val waitingRequestList = get(cacheKey) ?: ArrayList()
        request.addMarker("waiting-for-response")
        waitingRequestList.add(request)
        put(cacheKey, waitingRequestList)
        if (NetLog.enabled) NetLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
        return true
      } else {
        // Insert 'null' queue for this cacheKey, indicating there is now a request in
        // flight.
        put(cacheKey, null)
        // Only the request actually sent registers this helper, so that its completion comes back
        // through deliverResponse or resendWaitingRequests.
        request.setNetworkRequestCompleteListener(this@MultiRoleHelper)
        if (NetLog.enabled) NetLog.verbose("new request, sending to network %s", cacheKey)
        return false
      }
    }
  }

  /**
   * Removes the key. If requests were waiting, the first becomes the new in-flight request and the
   * rest go back under the key, so the key still counts as in flight. If none were waiting, the
   * key stays removed and the next request goes straight to the network.
   */
  @Synchronized
  public fun resendWaitingRequests(request: NetRequest<*>) {
    val cacheKey = request.getCacheKey()
    (holder as HashMap<String, MutableList<NetRequest<*>>?>).apply {
      val waitingRequests = remove(cacheKey)
      if (waitingRequests != null && !waitingRequests.isEmpty()) {
        if (NetLog.enabled) {
          NetLog.debug(
            "%d waiting requests for cacheKey=%s; resend to network",
            waitingRequests.size,
            cacheKey
          )
        }
        val nextInLine = waitingRequests.removeAt(0)
        put(cacheKey, waitingRequests)
        nextInLine.setNetworkRequestCompleteListener(this@MultiRoleHelper)
        // The promoted request is queued only when store (the worker) and source (the queue) are
        // both set; otherwise it stays registered without being sent.
        if (store != null && source != null) {
          try {
            (source as PriorityBlockingQueue<NetRequest<*>>).put(nextInLine)
          } catch (e: InterruptedException) {
            NetLog.error("Couldn't add request to queue. %s", e.toString())
            // Restore the interrupted status
            Thread.currentThread().interrupt()
            (store as CacheWorker).quit()
          }
        }
      }
    }
  }

  public fun deliverResponse(request: NetRequest<*>, response: NetResponse<*>) {
    val cacheEntry = response.cacheEntry
    // Without a still valid cache entry, hand the next waiting request to the network.
    if (cacheEntry == null || cacheEntry.ttl < System.currentTimeMillis()) {
      resendWaitingRequests(request)
      return
    }
    val cacheKey = request.getCacheKey()
    val waitingRequests: MutableList<NetRequest<*>>?
    synchronized(this) {
      waitingRequests = (holder as HashMap<String, MutableList<NetRequest<*>>?>).remove(cacheKey)
    }
    if (waitingRequests != null) {
      if (NetLog.enabled) {
        NetLog.debug(
          "Releasing %d waiting requests for cacheKey=%s.",
          waitingRequests.size,
          cacheKey
        )
      }
      // Every waiter removed from the map receives the same response object, and none of them is
      // sent to the network.
      for (waiting in waitingRequests) {
        (delegate as MultiCallback).postResponse(waiting, response, null)
      }
    }
  }

  /**
   * Queued messages come first in the batch, in queue order, and the new message comes last; the
   * task is launched in a scope built from the CoroutineContext held in holder.
   */
  public fun postMessageCode(messageCode: Int) {
    // Collect and empty the session request queue.
    val requestBatch: ArrayList<Message> = ArrayList()
    (store as java.util.concurrent.LinkedBlockingDeque<Message>).drainTo(requestBatch)
    // Append the message for this code to the drained batch.
    val messageToPost = Message.obtain(null, messageCode, 0, 0)
    requestBatch.add(messageToPost)
    Launcher.launch(Scopes.of(holder as CoroutineContext), null, null, SendMessagesTask(this, requestBatch, null), 3)
  }

  /**
   * offer returns false only when the deque in store is full; a rejected message is logged and
   * dropped, with no retry.
   */
  public fun enqueueMessage(message: Message) {
    val messages: LinkedBlockingDeque<Message> = store as java.util.concurrent.LinkedBlockingDeque<Message>
    if (messages.offer(message)) {
      Log.d(
        "SessionLifecycleClient",
        "Queued message " + message.what + ". Queue size " + messages.size,
      )
    } else {
      Log.d(
        "SessionLifecycleClient",
        "Failed to enqueue message " + message.what + ". Dropping.",
      )
    }
  }


  /**
   * source is the pager, holder runs the next-page command and delegate runs the previous-page
   * command. All paging actions are cleared first, so on the early returns (no adapter, no items,
   * input disabled) the pager ends up with none.
   */
  public fun updatePageAccessibility() {
    val viewPager2: PagerView = this.source as PagerView
    val pageLeft = android.R.id.accessibilityActionPageLeft
    val pageRight = android.R.id.accessibilityActionPageRight

    // Clear all paging actions, then add the ones that apply to the current page.
    ViewAccessibility.removeAccessibilityAction(android.R.id.accessibilityActionPageLeft, viewPager2)
    ViewAccessibility.removeActionWithId(android.R.id.accessibilityActionPageRight, viewPager2)
    ViewAccessibility.notifyStateChanged(0, viewPager2)
    ViewAccessibility.removeActionWithId(android.R.id.accessibilityActionPageUp, viewPager2)
    ViewAccessibility.notifyStateChanged(0, viewPager2)
    ViewAccessibility.removeActionWithId(android.R.id.accessibilityActionPageDown, viewPager2)
    ViewAccessibility.notifyStateChanged(0, viewPager2)

    if (viewPager2.getAdapter() == null) {
      return
    }
    val itemCount: Int = viewPager2.getAdapter().getItemCount()
    if (itemCount == 0) {
      return
    }
    if (!viewPager2.userInputEnabled) {
      return
    }
    val orientation = viewPager2.getOrientation()
    val previousCommand = delegate as MultiCallback
    val nextCommand = holder as PageCommand

    // Orientation 0 is horizontal. Under a right-to-left layout, next maps to page-left and
    // previous to page-right. With 3 items, page 0 gets only next, page 2 gets only previous and
    // page 1 gets both.
    if (orientation == 0) {
      val isRtl = viewPager2.layoutHelper.view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
      val nextAction = if (isRtl) pageLeft else pageRight
      val previousAction = if (isRtl) pageRight else pageLeft
      if (viewPager2.currentItem < itemCount - 1) {
        ViewAccessibility.replaceAccessibilityAction(viewPager2, ActionInfo(nextAction, null), nextCommand)
      }
      if (viewPager2.currentItem > 0) {
        ViewAccessibility.replaceAccessibilityAction(viewPager2, ActionInfo(previousAction, null), previousCommand)
      }
    } else {
      if (viewPager2.currentItem < itemCount - 1) {
        ViewAccessibility.replaceAccessibilityAction(viewPager2, ActionInfo(android.R.id.accessibilityActionPageDown, null), nextCommand)
      }
      if (viewPager2.currentItem > 0) {
        ViewAccessibility.replaceAccessibilityAction(viewPager2, ActionInfo(android.R.id.accessibilityActionPageUp, null), previousCommand)
      }
    }
  }

  /**
   * Loads once: while store is null, the JSON array under the holder key is parsed into a new
   * Bundle, and that Bundle becomes the cache. Each entry holds a name under n, a type under t and
   * a text value under v. For example, {"n":"a","t":"l","v":"42"} becomes putLong("a", 42).
   */
  public fun getPersistedBundle(): Bundle {
    val b0: PersistedConfig = source as PersistedConfig
    if ((store as Bundle?) == null) {
      val persistedString: String? = b0.getPreferences().getString(holder as String, null)
      if (persistedString != null) {
        try {
          // Convert persisted string
          val persistedBundle = Bundle()
          val entries: org.json.JSONArray = org.json.JSONArray(persistedString)
          var i = 0
          while (i < entries.length()) {
            // A bad entry, whether missing fields or unparsable numbers, is logged and skipped,
            // and the remaining entries are still read.
            try {
              val entry: org.json.JSONObject = entries.getJSONObject(i)
              val key: String = entry.getString("n")
              val entryType: String = entry.getString("t")
              var entryValue: Int
              when(entryType) {
                "s"->
                  entryValue = 0
                "d" ->
                  entryValue = 1
                "l" ->
                  entryValue = 2
                "ia" ->
                  entryValue = 3
                "la" ->
                  entryValue = 4
                else ->
                  entryValue = -1
              }
              when(entryValue) {
                0-> //string
                  persistedBundle.putString(key, entry.getString("v"))
                1-> //double
                  persistedBundle.putDouble(key, java.lang.Double.parseDouble(entry.getString("v")))
                2-> //long
                  persistedBundle.putLong(key, java.lang.Long.parseLong(entry.getString("v")))
                // Array types are restored only while the array flag is on; with the flag off,
                // such entries are skipped without logging. optInt and optLong yield 0 for
                // elements that are not numbers.
                3, 4-> {
                  // array values are stored as JSON array text
                  c4.a()
                  if ((b0.service as MeasurementService).config.isEnabled(null, Flags.ARRAY_VALUES)) {
                    val arrayString: String = entry.getString("v")
                    val jsonArray: JSONArray = JSONArray(arrayString)
                    val length = jsonArray.length()
                    if (entryValue == 3) { //int list
                      val intArray = IntArray(length) { index ->
                        jsonArray.optInt(index)
                      }
                      persistedBundle.putIntArray(key, intArray)
                    } else { //long list
                      val longArray = LongArray(length) { index ->
                        jsonArray.optLong(index)
                      }
                      persistedBundle.putLongArray(key, longArray)
                    }
                  }
                }
                else->
                  b0.getLog().error.logValue(entryType, "Unrecognized persisted bundle type. Type")
              }
            } catch (e: JSONException) {
              b0.getLog().error.logText("Error reading value from SharedPreferences. Value dropped")
            } catch (e: NumberFormatException) {
              b0.getLog().error.logText("Error reading value from SharedPreferences. Value dropped")
            }
            i++
          }
          store = persistedBundle
        } catch (e: JSONException) {
          b0.getLog().error.logText("Error loading bundle from SharedPreferences. Values will be lost")
        }
      }
      // With no stored string or a failed parse, the empty Bundle from delegate becomes the cache,
      // and later calls do not read preferences again.
      if ((store as Bundle?) == null) store = delegate
    }
    // With copying on, the caller gets a new Bundle. Otherwise the cached Bundle itself is
    // returned, so the caller's changes alter the cache without being saved.
    if ((b0.service as MeasurementService).config.isEnabled(null, Flags.COPY_BUNDLES)) {
      val persisted = store as Bundle?
      Guards.notNull(persisted)
      return Bundle(persisted!!)
    }
    val persisted = store as Bundle?
    Guards.notNull(persisted)
    return persisted!!
  }

  /**
   * A null argument is treated as an empty Bundle, and an empty Bundle removes the key. The Bundle
   * is copied first when the copy flag is on. editor.apply writes in the background, and store is
   * updated at once, so the next getPersistedBundle returns this Bundle without reading
   * preferences.
   */
  public fun savePersistedBundle(bundle: Bundle?) {
    var bundle = bundle
    val b0: PersistedConfig = source as PersistedConfig
    if (bundle == null) bundle = Bundle() else if ((b0.service as MeasurementService).config.isEnabled(null, Flags.COPY_BUNDLES)) bundle =
      Bundle(bundle)
    val editor: SharedPreferences.Editor = b0.getPreferences().edit()
    if (bundle.size() == 0) editor.remove(holder as String) else {
      val entries: JSONArray = JSONArray()
      for (key in bundle.keySet()) {
        val value: Any? = bundle.get(key)
        // Null values are skipped and never written.
        if (value == null) {
          continue
        }
        try {
          val entry: JSONObject = JSONObject()
          entry.put("n", key)
          c4.a()
          // With the array flag on, IntArray and LongArray are also written, using Arrays.toString
          // text such as "[1, 2]". getPersistedBundle parses that text back as a JSON array. An
          // Integer or Boolean value matches none of the branches, so it is logged and left out.
          if ((b0.service as MeasurementService).config.isEnabled(null, Flags.ARRAY_VALUES)) {
            if (value is String) {
              entry.put("v", value.toString())
              entry.put("t", "s")
            } else if (value is Long) {
              entry.put("v", value.toString())
              entry.put("t", "l")
            } else if (value is IntArray) {
              entry.put("v", Arrays.toString(value))
              entry.put("t", "ia")
            } else if (value is LongArray) {
              entry.put("v", Arrays.toString(value))
              entry.put("t", "la")
            } else if (value is Double) {
              entry.put("v", value.toString())
              entry.put("t", "d")
            } else {
              b0.getLog().error
                  .logValue(
                      value.javaClass,
                      "Cannot serialize bundle value to SharedPreferences. Type",
                  )
              continue
            }
          } else {
            entry.put("v", value.toString())
            if (value is String) {
              entry.put("t", "s")
            } else if (value is Long) {
              entry.put("t", "l")
            } else if (value is Double) {
              entry.put("t", "d")
            } else {
              b0.getLog().error
                  .logValue(
                      value.javaClass,
                      "Cannot serialize bundle value to SharedPreferences. Type",
                  )
              continue
            }
          }
          entries.put(entry)
        } catch (e: JSONException) {
          b0.getLog().error.logValue(e, "Cannot serialize bundle value to SharedPreferences")
        }
      }
      editor.putString(holder as String, entries.toString())
    }
    editor.apply()
    store = bundle
  }

  /**
   * The permission result is computed once and cached in store; later calls reuse it and ignore
   * their context. The log line appears on each call that finds the permission missing, but only
   * when debug logging is enabled for the tag.
   */
  public fun hasNetworkStatePermission(context: Context): Boolean {
    if (store == null
    ) {
      store =  ((context.checkCallingOrSelfPermission(
          Manifest.permission.ACCESS_NETWORK_STATE,
      ) == PackageManager.PERMISSION_GRANTED))
    }
    if (!(store as Boolean) && Log.isLoggable(
          "FirebaseMessaging",
          Log.DEBUG,
      )
    ) {
      Log.d(
        "FirebaseMessaging",
        "Missing Permission: " +
            Manifest.permission.ACCESS_NETWORK_STATE +
            " this should normally be included by the manifest merger, " +
            "but may needed to be manually added to your manifest",
      )
    }
    return store as Boolean
  }

  /**
   * Same scheme as the network-state check, but cached in delegate and checking WAKE_LOCK.
   */
  public fun hasWakeLockPermission(context: Context): Boolean {
    if (delegate  == null
    ) {
      delegate =  ((context.checkCallingOrSelfPermission(
          Manifest.permission.WAKE_LOCK,
      ) == PackageManager.PERMISSION_GRANTED))
    }
    if (!(delegate as Boolean) && Log.isLoggable(
          "FirebaseMessaging",
          Log.DEBUG,
      )
    ) {
      Log.d(
        "FirebaseMessaging",
        "Missing Permission: " +
            Manifest.permission.WAKE_LOCK +
            " this should normally be included by the manifest merger, " +
            "but may needed to be manually added to your manifest",
      )
    }
    return delegate as Boolean
  }

  /**
   * Builds a new scheduler on every call, taking the executor, event store, backend registry and
   * guard from the four providers in that order; whether those parts are shared depends on the
   * providers.
   */
  override fun get(): Any {
    val executor = (holder as Provider<*>).get() as Executor
    val eventStore = (delegate as Provider<*>).get() as EventStore
    val backendRegistry = (store as InstanceProvider).get() as BackendRegistry
    val guard = (source as Provider<*>).get() as Guard
    return DefaultScheduler(executor, eventStore, backendRegistry, guard)
  }

  /**
   * Must run before the setters and format methods, because it fills every slot they read. holder
   * and delegate point to one DecimalFormat, store is the locale wrapper used by setCurrencyCode
   * and source is the style that setCurrencyCode checks. HALF_UP rounds 2.5 to 3 when no fraction
   * digits are allowed. The cast throws if the locale's NumberFormat is not a DecimalFormat.
   */
  @Throws(FormatterException::class)
  override fun initFormatter(
    clazz: LocaleSource,
    numberingSystem: kotlin.String,
    type: FormatStyle,
    notation: Notation,
    unit: UnitKind,
    roundingMode: RoundingKind
  ): NumberFormatter {
    val numberFormat = NumberFormat.getInstance(clazz.getLocale() as java.util.Locale)
    numberFormat.roundingMode = RoundingMode.HALF_UP
    delegate = numberFormat as DecimalFormat
    holder = delegate as DecimalFormat
    store = clazz as LocaleWrapper
    source = type
    return this@MultiRoleHelper
  }

  public companion object {
    /**
     * Written by getInstance, but it is public, so it can also be set or cleared directly.
     */
    @JvmField
    public var instance: MultiRoleHelper? = null

    /**
     * Keeps only messages whose what equals the code and returns the one with the largest getWhen;
     * returns null when none match. On a tie, maxByOrNull keeps the first.
     */
    @JvmStatic
    public fun findLatestMessage(helper: MultiRoleHelper, messages: ArrayList<Message>, messageCode: Int): Message? {
      return messages.filter { it.what == messageCode }.maxByOrNull { it.getWhen() }
    }

    @JvmStatic
    public suspend fun fetchCountryName(helper: MultiRoleHelper) {
      // Any non-success state, or no state at all, falls back to the current locale's country
      // name. A Success whose name is blank falls back the same way.
      val flowDataItem = AppServices.cityService.getLanguageState()
      val countryName = when (flowDataItem) {
        CityStateInitial, CityStateLoading, CityStateError, null ->
          (AppServices.localeService.getCurrentLocale() as WBLocale).languageInfo.countryName
        is Success -> {
          var name = flowDataItem.bean.name
          if (TextChecks.isBlankValue(name)) {
            name = (AppServices.localeService.getCurrentLocale() as WBLocale).languageInfo.countryName
          }
          name
        }
        else -> throw NoWhenBranchMatchedException()
      }
      (helper.delegate as MutableFlowState).update(countryName)
    }

    /**
     * The lock covers only this check-and-create. The first call builds an instance with kind 0,
     * so only source is set, to an empty ArrayDeque, and later calls return that same instance.
     */
    @JvmStatic
    @Synchronized
    public fun getInstance(): MultiRoleHelper {
      if (instance == null) {
        instance = MultiRoleHelper(0)
      }
      return instance!!
    }
  }
}
