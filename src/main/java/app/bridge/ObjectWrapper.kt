/*
 * Adapts one held object to many callback and factory interfaces: each instance pairs a `target`
 * with an integer `kind`, and every interface method casts `target` to the one type that method
 * needs and delegates to it. The secondary constructors fix the pairing, for example kind 0 for
 * site state, 24 for audio attributes and 29 for a view manager. Only `construct` and `perform`
 * branch on `kind`; every other method trusts that the caller chose a wrapper whose target fits.
 * The companion object keeps one shared kind-0 instance, and `fromString` builds kind-12 consent
 * wrappers.
 */
package app.bridge

import accessibility.ViewCommand
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import app.utility.MultiRoleHelper
import audio.AudioApi32
import audio.AudioSettings
import audiocompat.AudioApi29
import barcode.BarcodeWriter
import barcodematrix.BitMatrix
import callbacks.KindedCallback
import camera.ModeSupport
import checks.Preconditions
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.F_2
import com.facebook.react.uimanager.IViewGroupManager
import com.facebook.react.uimanager.J_2
import com.facebook.react.uimanager.K_2
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.c_2
import com.facebook.react.uimanager.events.d_2
import com.facebook.react.views.view.g_2
import com.google.common.util.concurrent.ListenableFuture
import components.ServiceComponent
import concurrent.Completer
import control.ValueUpdater
import crash.CrashReportController
import delivery.DeliveryRunnable
import drawer.DrawerContainer
import functions.SyncFunction
import futures.AsyncFunction
import futures.DeliveryCallback
import futures.FutureCallback
import futures.FutureUtils
import inject.InstanceHolder
import inject.Provider
import json.ObjectConstructor
import json.UnsafeAllocator
import jsonreflect.ReflectionHelper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS
import logging.DebugLog
import measurement.ConsentCodes
import measurement.ConsentState
import measurement.MeasurementRuntime
import measurement.MeasurementService
import measurement.NetworkResponseCallback
import measurement.UptimeClock
import measurement.WallTimeClock
import mediautil.Platform
import network.HandlerExecutor
import network.Request
import network.Response
import onedim.ProductCodeWriter
import pager.PagerView
import quirks.QuirkRegistry
import rest.Call
import rest.CallAdapter
import rest.CallFuture
import services.ServiceHandle
import settings.AppSettings
import startup.StartupHandle
import taskutil.TaskResults
import tasks.SuccessContinuation
import tasks.Task
import text.StringBuilderHelper
import touch.ResponderHandler
import transport.CreationContextFactory
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Calling a method whose cast does not match the stored target fails with ClassCastException, so a
 * wrapper must only be used through the interface that its constructor was meant for.
 */
@Suppress("UNCHECKED_CAST")
class ObjectWrapper : ViewCommand, SuccessContinuation, ServiceComponent, FutureCallback, ObjectConstructor, AsyncFunction, NetworkResponseCallback, Provider, BarcodeWriter, DFS.Neighbors<Any?>, CallAdapter, c_2, g_2 {
    /**
     * Selects the branch in `construct` (9 or other) and `perform` (2 or other); the other methods
     * ignore it.
     */
    @JvmField
    val kind: Int
    /**
     * Its runtime type must match whatever each called method casts it to; it may be null only
     * where the cast is nullable, as in `responseType` and `shouldUseFlashModeTorch`.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // kind 0
    constructor(context: Context) : this(MultipleSitesState.create(context), 0) {
        // The state is loaded here, so the shared instance from `getInstance` is already filled
        // when first returned.
        val instance = target as MultipleSitesState
        instance.preload()
        instance.restore()
    }

    // kind 6
    constructor(handle: ServiceHandle?) {
        kind = 6
        // Checking before the assignment makes a null handle fail construction instead of
        // producing a wrapper with a null target.
        Preconditions.checkNotNull(handle)
        target = handle
    }

    constructor(handler: Handler) : this(HandlerExecutor(handler, 0), 18)
    /**
     * Kind 22 gets a writer used later by `encode`; any other kind gets a counter starting at 0.
     */
    constructor(kind: Int) : this(if (kind == 22) ProductCodeWriter(0) else AtomicInteger(0), kind)

    /**
     * Kind 17 looks up the JPEG metadata quirk, and every other kind looks up the torch quirk that
     * `shouldUseFlashModeTorch` reads; the lookup result may be null.
     */
    constructor(quirks: QuirkRegistry, kind: Int) : this(if (kind == 17) quirks.get(IncorrectJpegMetadataQuirk::class.java) else quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java), kind)

    // kind 24
    constructor(settings: AudioSettings) {
        kind = 24
        val builder = AudioAttributes.Builder()
        val configured = builder.setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = Platform.sdkInt
        // The version checks add to each other, so on API 32 and later both the API-29 and API-32
        // configuration run on the same builder before `build`.
        if (sdkInt >= 29) {
            AudioApi29.configure(configured)
        }
        if (sdkInt >= 32) {
            AudioApi32.configure(configured)
        }
        target = configured.build()
    }

    constructor(viewManager: ViewManager<*, *>) : this(viewManager, 29)
    constructor(uuid: UUID?, index: Int, payload: ByteArray?) : this(uuid, 19)

    // methods
    override fun construct(): Any? = when (kind) {
        // Kind 9 holds a Class and allocates an instance without running any constructor, so
        // fields keep their default values.
        9 -> {
            val cls = target as Class<*>
            try {
                UnsafeAllocator.instance.newInstance(cls)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + cls +
                        ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }
        else -> {
            val constructor = target as Constructor<*>
            try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor) + "' with no args", e)
            } catch (e: InvocationTargetException) {
                // The cause is unwrapped so the failure reports the constructor's own exception
                // and not the reflective wrapper.
                throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor) + "' with no args", e.cause)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
    }

    /**
     * Supplies the neighbours of a descriptor for the DFS walk by reading the types from
     * `g().a()`.
     */
    override fun a(t: Any?): Iterable<*> {
        val kotlinType = (t as ClassDescriptor).g().a() as Iterable<KotlinType>
        val iterable = arrayListOf<ClassDescriptor?>()
        for (kotlinType2 in kotlinType) {
            // Only types whose `F0().b()?.a()` is a ClassDescriptor are kept, and all others are
            // skipped, so the result can be shorter than the input or empty.
            when( val classifierDescriptor = kotlinType2.F0().b()?.a()) {
                is ClassDescriptor -> {
                    val kind = classifierDescriptor
                    // The customizer's `f` result replaces the descriptor when it is non-null, and
                    // otherwise the descriptor itself is added.
                    val kind2 = (target as JvmBuiltInsCustomizer).f(kind) ?: kind
                    iterable.add(kind2)
                }
            }
        }
        return iterable
    }

    /**
     * The synchronous function runs before the future is made, so any exception it throws leaves
     * this call directly instead of appearing inside the returned future.
     */
    override fun apply(t: Any?): ListenableFuture<*> = FutureUtils.immediate((target as SyncFunction).apply(t))

    override fun onResponse(s: String?, i1: Int, exc: IOException?, byArray: ByteArray?, map: Map<String, List<String>>?) = when(kind){
        else -> (target as MeasurementService).onNetworkResponse(s,i1,exc,byArray,map)
    }

    /**
     * Returns whether the command was handled. Kind 2 always reports true, and other kinds report
     * true only when a drawer was closed.
     */
    override fun perform(view: View): Boolean = when (kind){
        2 -> {
            val viewPager2 = view as PagerView
            // The page index comes from the view passed in, but the scroll goes to the pager held
            // by the helper. For example, if `currentItem` is 3, the helper's pager is
            // smooth-scrolled to page 2.
            val childCount = viewPager2.currentItem - 1
            val viewPager22 = ((target as MultiRoleHelper).source as PagerView)
            if (viewPager22.userInputEnabled) viewPager22.scrollTo(childCount, true)
            true
        }
        else -> {
            val drawer: DrawerContainer = target as DrawerContainer
            // A drawer is closed only if the view is a drawer view and its lock mode is not 2;
            // otherwise false tells the caller nothing was done.
            if (DrawerContainer.isDrawerView(view) && drawer.getLockMode(view) != 2) {
                drawer.closeDrawer(view)
                true
            } else false
        }
    }

    override fun d(root: View, commandId: String, args: ReadableArray?) {
        (target as ViewManager<View, *>).receiveCommand(root, commandId, args)
    }

    override fun e(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        (target as ViewManager<View, *>).setPadding(view, left, top, right, bottom)
    }

    override fun f(i1: Int, reactContext: K_2, prop: Any?, j_: J_2?, jsResponderHandler: ResponderHandler): View {
        // If `prop` is not an F_2 it is passed as null instead of failing the cast.
        return (target as ViewManager<View, *>).createView(i1, reactContext, prop as? F_2, j_, jsResponderHandler)
    }

    /**
     * The future is created before the call is enqueued, so the kind-28 callback already holds the
     * future it is built around when the response arrives.
     */
    override fun adapt(call: Call): Any = CallFuture(call).also { call.enqueue(KindedCallback(it, 28)) }

    /**
     * Each call builds a new factory from the holder's context and two fresh clocks, each
     * constructed with 14, so results are not shared between calls.
     */
    override fun get(): Any? {
        val applicationContext = (target as InstanceHolder).value as Context
        val wallTimeClock = WallTimeClock(14)
        val uptimeClock = UptimeClock(14)
        return CreationContextFactory(applicationContext, wallTimeClock, uptimeClock)
    }

    override fun getName(): String = (target as ViewManager<*, *>).name

    /**
     * Throws ClassCastException if the wrapped manager does not also implement IViewGroupManager.
     */
    override fun h(): IViewGroupManager<*> = (target as ViewManager<*, *>) as IViewGroupManager<*>

    override fun responseType(): Type?  = target as Type?

    override fun j(viewToUpdate: View, prop: Any?) {
        (target as ViewManager<View, *>).updateProperties(viewToUpdate,prop as? F_2)
    }

    override fun k(tag: Int, eventName: String): Boolean {
        val event = target as d_2
        // Both the tag must equal the event's `d` and the name must equal `h()`; a match on only
        // one of them returns false.
        return tag == event.d && eventName.equals(event.h())
    }

    override fun l(root: View, i1: Int, args: ReadableArray?) {
        (target as ViewManager<View, *>).receiveCommand(root, i1, args)
    }

    override fun m(
        view: View,
        prop: Any?,
        j_: J_2?,
    ): Any? = (target as ViewManager<View, *>).updateState(view,prop as? F_2, j_)

    override fun n(root: View, obj: Any?) {
        (target as ViewManager<View,*>).updateExtraData(root, obj)
    }

    /**
     * Only format 15 is accepted. The text gets a leading "0" before it is passed to the
     * product-code writer with 8, so "12345678901" is encoded as "012345678901".
     */
    override fun encode(s: String?, i1: Int, enumMap: EnumMap<*, *>?): BitMatrix = when(i1) {
        15 -> (target as ProductCodeWriter).encode("0$s",8,enumMap)
        else -> throw IllegalArgumentException("Can only encode UPC-A, but got ${StringBuilderHelper.formatName(i1)}")
    }

    override fun onFailure(exc: Throwable) {
        // Only a timeout fails the completer; any other failure completes it with an empty list,
        // so callers see no error in that case.
        when (exc is TimeoutException){
            true -> (target as Completer).setException(exc)
            else -> (target as Completer).set(Collections.emptyList<Any?>())
        }
    }

    override fun onSuccess(list: Any?) {
        // A copy is stored, so later changes to the caller's list do not reach the completer's
        // value.
        val list2: List<*> = list as List<*>
        (target as Completer).set(ArrayList(list2))
    }

    override fun p(view: View) {
        (target as ViewManager<View,*>).onDropViewInstance(view)
    }

    fun postResponse(o: Request, s: Response, j: DeliveryCallback?) {
        // The request is marked and tagged before the runnable is posted, so its state is already
        // updated when the handler's thread delivers it.
        o.markDelivered()
        o.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(o,s,j, 12))
    }

    fun shouldUseFlashModeTorch(): Boolean {
        var useTorch = false
        val quirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        if (quirk != null) {
            // 1 when the mode lookup on API 28+ returns the requested mode
            val modeMatched = if (Build.VERSION.SDK_INT < 28) {
                0
            } else if (ModeSupport.match(quirk.a, 5) == 5) {
                1
            } else {
                0
            }
            if (modeMatched == 0) {
                useTorch = true
            }
        }
        DebugLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $useTorch")
        return useTorch
    }

    fun applyPendingValue() {
        val updater = target as ValueUpdater
        val pending = updater.pendingValue
        // Taking and clearing the pending value inside the lock keeps a concurrent setter from
        // being lost between the read and the clear. If the pending value is 5 and the current
        // value is 3, `update` runs; if both are 3, or the pending value is null, nothing runs.
        synchronized(pending) {
            val andSet = updater.pendingValue.getAndSet(null) as Int?
            if (andSet != null && andSet != updater.currentValue()) {
                updater.update()
            }
        }
    }

    /**
     * Both branches return a task already completed with null, so callers cannot tell from the
     * result whether reports were sent.
     */
    override fun then(t: Any?): Task = when((t as AppSettings?)){
        null -> {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            TaskResults.forValue(null)
        }
        else -> {
            val handle = target as StartupHandle
            // The controller is marked as sending before the send is started, and `sendCompletion`
            // is completed only after `send` returns.
            CrashReportController.markSending(handle.controller as CrashReportController)
            val controller = handle.controller as CrashReportController
            controller.reportSender.send(null, controller.backgroundWorker.executor)
            controller.sendCompletion.complete(null)
            TaskResults.forValue(null)
        }
    }

    @Synchronized
    fun clearPreferences() {
        val state = target as MultipleSitesState
        val lock = state.lock
        lock.lock()
        try {
            state.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    fun shouldReportMissingId(): Boolean {
        val runtime = target as MeasurementRuntime
        // Returns true only when the app id is null or empty and the logger accepts level 3; a
        // present app id always gives false.
        if (TextUtils.isEmpty(runtime.appId)) {
            val logger = runtime.logger
            MeasurementRuntime.checkInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        var instance: ObjectWrapper? = null

        @JvmStatic
        @Synchronized
        fun forApplication(context: Context): ObjectWrapper {
            // Passing the application context means the shared instance is built from the app-wide
            // context and not from the caller's context.
            return getInstance(context.applicationContext)
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ObjectWrapper {
            // After the first call, the context argument is ignored and the cached wrapper is
            // returned, even if a different context is passed.
            instance?.let {return it }

            val objektWrapper = ObjectWrapper(context)
            instance = objektWrapper

            return objektWrapper
        }

        @JvmStatic
        fun fromString(target: String?): ObjectWrapper = ObjectWrapper(when  {
            // Null, empty and multi-character strings all map to UNINITIALIZED, so "" and "ab"
            // give the same state. A single character such as "x" is looked up with
            // `fromCode('x')`.
            TextUtils.isEmpty(target) || target!!.length > 1 -> ConsentState.UNINITIALIZED
            else -> ConsentCodes.fromCode(target[0])
        },12)

    }
}
