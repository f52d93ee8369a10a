/*
 * A single class stands in for many unrelated callbacks and helpers: a background image upload, a
 * breadcrumb recorder, a cached-settings reader, an ID and name cache, a state-flow updater, a
 * canvas transform, measurement logging and a library manifest reader. Each constructor sets
 * `kind` and stores one role-specific object in `payload`. Every method casts `payload` to the
 * type its role needs, so a method only works on an instance built for that role; on any other
 * instance the cast throws ClassCastException. `onSuccess` and `logEvent` also branch on `kind`.
 * The companion object keeps a lazily created singleton whose payload is a HashMap, and two
 * stateless parsers.
 */
package app.core.util

import analytics.AnalyticsEventListener
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.core.content.FileProvider
import androidx.work.impl.WorkDatabase
import appbar.ToolbarBar
import async.CompletionListener
import breadcrumbs.BreadcrumbProvider
import callbacks.UploadCallback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.M_2
import com.google.android.gms.internal.measurement.D_2
import concurrent.Completer
import coroutines.CoroutineRunner
import coroutines.DispatcherHolder
import coroutines.ScopeFactory
import crashlog.BreadcrumbHandler
import crashlog.LogWriteTask
import crashlog.StreamUtils
import datastore.CacheState
import datastore.ClosedState
import datastore.DataState
import datastore.EmptyState
import datastore.ErrorState
import dispatchers.MainDispatcherHolder
import files.PathChecks
import flows.MutableState
import flows.StateFlows
import functional.ValueSink
import futures.ResultCallback
import geometry.OffsetMath
import geometry.SizeMath
import helpers.StateHost
import helpers.Utils
import imlog.LogUtil
import imsdk.ImRuntime
import imupload.DefaultUploadCallback
import imupload.UploadImageBlock
import inject.InstanceHolder
import inject.ValueProvider
import lazylist.IndexedItem
import lazylist.IndexedProvider
import logging.LogHelper
import mapping.ValueMapper
import measurement.EventLogger
import measurement.LogEventTask
import measurement.MeasurementHost
import measurement.MeasurementService
import nativelibs.LibraryEntry
import notify.Notifier
import observing.ValueObserver
import options.OptionMapping
import packages.PackageManagers
import parcels.ParcelCompat
import quirks.QuirkRegistry
import remote.RemoteCallException
import remote.ToggleDelegate
import storage.FileStore
import tasks.CancelListener
import tasks.SuccessListener
import transfer.TransferCallback
import upload.FileUploader
import uploads.FailedUpload
import uploads.UploadError
import uploads.UploadResult
import viewmodel.ExtrasBundle
import widget.MenuClickListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONException
import org.json.JSONObject

class ServiceHolder : BreadcrumbProvider, AnalyticsEventListener, CompletionListener, ValueObserver, ResultCallback,
    SuccessListener, ValueProvider, FileUploader, ValueMapper, com.facebook.react.uimanager.events.c_2,
    IndexedProvider, MenuClickListener {

    // 决定 payload 的用途以及各回调走哪个分支
    @JvmField
    val kind: Int

    /**
     * Holds the single object that the current role works on; mutable only because
     * `setEventReceiver` replaces it after construction.
     */
    @JvmField
    var payload: Any? = null

    // flag 不会被读取，只用来区分构造函数签名
    constructor(kind: Int, flag: Boolean) {
        // Leaves payload null until a caller assigns it, as `getInstance` does right after
        // building its singleton.
        this.kind = kind
    }

    /**
     * Stores the payload unchanged, so the caller decides which methods may be used through
     * `kind`.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(service: MeasurementService) {
        kind = 9
        // Keeps the host, not the service, which is what `hasPlayStoreCompatibleVersion` casts to.
        payload = service.host
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 16
        payload = workDatabase
    }

    constructor(fileStore: FileStore) {
        kind = 12
        // The settings file is only located here; `readCachedSettings` checks whether it exists
        // each time it runs.
        payload = File(fileStore.filesDir as File?, "com.crashlytics.settings.json")
    }

    constructor(defaultValue: Int) {
        kind = defaultValue
        // Picks the payload from the code itself, e.g. 4 gives a state flow starting at EmptyState
        // for `updateState`, and 13 gives a SparseArray with initial capacity 10; any code without
        // a branch gets the registered quirk instead.
        payload = when (defaultValue) {
            4 -> StateFlows.create(EmptyState.INSTANCE)

            13 -> SparseArray<Any?>(10)

            20 -> Notifier(4)

            21 -> {
                val defaultDispatcher = DispatcherHolder.defaultDispatcher
                ScopeFactory.create(MainDispatcherHolder.dispatcher)
            }

            // A LinkedHashMap is also a HashMap, so `clearCache` and `resolveDrawableId` accept
            // this payload.
            28 -> LinkedHashMap<Any?, Any?>()
            else -> QuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
        }
    }

    constructor(
        store: androidx.lifecycle.g0_2,
        factory: androidx.lifecycle.e0_2?,
        defaultCreationExtras: ExtrasBundle
    ) {
        kind = 23
        // The StateHost built here is the target of `setBoundsAndSize`, `translateAround` and
        // `translate`.
        payload = StateHost(store, factory, defaultCreationExtras)
    }

    override fun setEventReceiver(handler: BreadcrumbHandler?) {
        // Until this runs, payload is null and `recordBreadcrumb` silently drops events.
        payload = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun uploadFile(channelType: String, channelId: String, userId: String, file: File): UploadResult {
        // Delegates to the CDN path with a default callback, so the result comes only from the
        // returned UploadResult.
        return uploadImageToCdn(channelType, channelId, userId, file, DefaultUploadCallback())
    }

    override fun uploadFileUnsupported(channelType: String, channelId: String, userId: String, file: File): UploadResult {
        throw IllegalStateException("IMFileUploader类中还未实现，请添加上传逻辑")
    }

    override fun uploadImageToCdn(
        channelType: String,
        channelId: String,
        userId: String,
        file: File,
        callback: UploadCallback
    ): UploadResult {

        val logger = ImRuntime.logger
        LogUtil.info("sendImage", "自定义图片CDN上传", logger, "IntlIM", null)

        // A null context is not checked here; the `!!` inside runCatching throws, and that failure
        // turns into a null Uri below.
        val applicationContext: Context? = ImRuntime.appHolder.application().getApplicationContext()
        // Files under the app's private storage get a FileProvider Uri with authority
        // "<package>.fileprovider"; other paths take the second branch; any exception in either
        // makes the Uri null.
        val createSafeUri = runCatching {
            val context = applicationContext!!
            val filePath = file.getAbsolutePath()
            if (PathChecks.isPrivatePath(context, filePath)) FileProvider.d(
                context,
                file,
                context.getPackageName() + ".fileprovider"
            )
            else android.support.v4.media.session.b_2.C(context, file)
        }.getOrNull() as Uri?
        val inputStream: InputStream? = Utils.openStream(createSafeUri)
        // The upload only starts when both a Uri and an open stream exist; otherwise the callback
        // hears the error before the failure result returns.
        if (createSafeUri != null && inputStream != null) {
            // runBlocking holds the calling thread until UploadImageBlock finishes, and its result
            // is cast straight to UploadResult.
            return CoroutineRunner.runBlocking(
                EmptyCoroutineContext,
                UploadImageBlock(this, createSafeUri, inputStream, callback, null)
            ) as UploadResult
        }

        val error = UploadError("无法获取fileUri", Exception(""))
        callback.onError(error)
        return FailedUpload(error)
    }

    override fun acceptValue(o: Any?) {
        (this.payload as ValueSink).accept(o)
    }

    override fun uploadFileWithCallback(
        channelType: String,
        channelId: String,
        userId: String,
        file: File,
        callback: TransferCallback
    ): UploadResult {
        throw IllegalStateException("IMFileUploader类中还未实现，请添加上传逻辑")
    }

    override fun selectOption(o: Any?, o2: Any?): Any? {
        // Maps a chosen string through index space: with offset 1 and values [a, b, c], "b" has
        // index 1, so mapIndex receives 2; if it returns 3 the result is values[2], "c", and a
        // null from mapIndex yields null.
        val newValue = o2 as String
        val mVar = this.payload as OptionMapping
        val source = mVar.range.source
        val list = mVar.values
        val index = list.indexOf(newValue)
        val range = mVar.range
        val valueOf = source.mapIndex(o, index + range.offset) as Int?
        return if (valueOf != null) list[valueOf - range.offset] as String else null
    }

    override fun get(): Any? {
        // A null package name becomes the provider-style NullPointerException rather than a null
        // result.
        val packageName = ((this.payload as InstanceHolder).instance as Context).getPackageName()
        return packageName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun recordBreadcrumb(str: String?, bundle: Bundle?) {
        val handler = this.payload as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The "$A$:" prefix is followed by JSON from buildEventJson; the `!!` throws
                // NullPointerException for a null bundle, which the JSONException catch does not
                // cover.
                val message = "\$A\$:" + buildEventJson(str, bundle!!)
                val core = handler.core
                // The breadcrumb is stamped with milliseconds since the core's start time, then
                // written on the common worker rather than the calling thread.
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogWriteTask(core, elapsed, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    fun setAndNotify(i1: Int, z: Boolean) {
        // When z is false nothing is notified, but the cast still runs and fails for a wrong
        // payload.
        val notifier = this.payload as Notifier
        if (z) {
            notifier.notifyValue(i1)
        }
    }

    /**
     * Synchronized on this, the same lock `resolveDrawableId` uses for its cache reads and writes.
     */
    @Synchronized
    fun clearCache() {
        (this.payload as HashMap<*, *>).clear()
    }

    override fun k(viewTag: Int, eventName: String): Boolean {
        val event = this.payload as com.facebook.react.uimanager.events.j
        // Returns false unless eventName equals the event's `j` value, before any per-name check.
        if (eventName != event.j) {
            return false
        }
        return when (eventName) {
            "topPointerDown", "topPointerMove", "topPointerOver", "topPointerUp", "topPointerCancel",
            "topPointerOut" -> {
                // For pointer events, the view matches when any entry in the hit path stored under
                // the active pointer id has `a` equal to viewTag.
                val pointerState = event.m
                val activePointerId = pointerState.activePointerId
                @Suppress("UNCHECKED_CAST")
                for (target in (pointerState.hitPaths as HashMap<*, *>)[activePointerId] as List<M_2>) {
                    if (target.a == viewTag) {
                        return true
                    }
                }
                false
            }
            else -> event.d == viewTag
        }
    }

    val currentState: CacheState?
        get() {
            // Reads the flow's value without locking; `updateState` may replace it right after.
            val value = (this.payload as MutableState).value as CacheState?
            return value
        }

    fun resolveDrawableId(context: Context, str: String?): Int {
        // Null or empty names resolve to 0, which `resolveDrawableUri` turns into Uri.EMPTY.
        if (str == null || str.isEmpty()) return 0
        // Normalises the name so "Ic-Home" is looked up as "ic_home".
        val s = str.lowercase(Locale.ROOT).replace("-", "_")
        try {
            // Numeric strings skip the lookup, so "123" returns 123 directly.
            return Integer.parseInt(s)
        } catch (unused: NumberFormatException) {
            // The cache stores misses too: a name with no drawable caches 0, so later calls skip
            // getIdentifier.
            val iIntValue = synchronized(this) {
                @Suppress("UNCHECKED_CAST")
                val cache = this.payload as HashMap<String, Int>
                if (!cache.containsKey(s)) {
                    val iconResId = context.getResources().getIdentifier(s, "drawable", context.getPackageName())
                    cache.put(s, iconResId)
                    return iconResId
                }
                cache.get(s)!!
            }
            return iIntValue
        }
    }

    fun resolveDrawableUri(c: ReactContext, str: String?): Uri? {
        val uri: Uri?
        val iResolveDrawableId = resolveDrawableId(c, str)
        // Only positive IDs become a Uri; e.g. ID 42 gives scheme "res" with path "42", while 0
        // gives Uri.EMPTY.
        if (iResolveDrawableId > 0) {
            val iBuild = Uri.Builder()
                .scheme("res")
                .path(iResolveDrawableId.toString())
                .build()
            uri = iBuild
        } else {
            uri = Uri.EMPTY
        }
        return uri
    }

    override fun onError(th: Throwable?) {
        LogHelper.warn("ObserverToConsumerAdapter", "Unexpected error in Observable", th)
    }

    override fun onFailure(th: Throwable?) {
        (this.payload as Completer).setException(th)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (this.payload as ToolbarBar).callback.wrapped.onMenuItemSelected(0, item)
    }

    override fun onSuccess(obj: Any?) {
        // Code 8 completes a Completer; every other kind treats the payload as a CancelListener
        // and reports cancellation instead of a value.
        when (kind) {
            8 -> {
                val completer = this.payload as Completer
                // If setting the value throws, the completer receives that throwable as its
                // exception instead.
                try {
                    completer.set(obj)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }

            else -> {
                (this.payload as CancelListener).onCanceled()
            }
        }
    }

    fun setBoundsAndSize(left: Float, top: Float, right: Float, bottom: Float) {
        val host = this.payload as StateHost
        val transform = host.transform()
        // Treats the four values as insets: for a 100 x 80 size with left 10, right 20, top 5,
        // bottom 5, the new size is 70 x 70.
        val size = Utils.packSize(
            SizeMath.width(host.size()) - (right + left),
            SizeMath.height(host.size()) - (bottom + top)
        )
        // Validation runs before any state change, so a rejected inset leaves both size and
        // transform untouched.
        if (!(SizeMath.width(size) >= 0.0f) || !(SizeMath.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        host.setSize(size)
        // Shifting by left and top after shrinking keeps the reduced area aligned with the inset
        // origin.
        transform.translate(left, top)
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fileInputStream: FileInputStream? = null
        try {
            val settingsFile = this.payload as File
            // A missing file returns null without logging an error; only read or parse failures
            // reach the catch below.
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fileInputStream = FileInputStream(settingsFile)
            val strK = StreamUtils.readFully(fileInputStream)
            // Any exception while reading or parsing, including invalid JSON, is logged and turns
            // into null.
            return JSONObject(strK)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // The finally block runs on every path, including the early return, when the stream is
            // still null.
            StreamUtils.closeQuietly(
                fileInputStream,
                "Error while closing settings cache file."
            )
        }
    }

    fun translateAround(c: Float, c2: Float, j: Long) {
        val aboutCenter = (this.payload as StateHost).transform()

        // Wrapping the scale between a translation by the pivot and its inverse applies the scale
        // about the point packed in j rather than the origin.
        aboutCenter.translate(
            OffsetMath.x(j),
            OffsetMath.y(j)
        )
        aboutCenter.scale(c, c2)
        aboutCenter.translate(
            -OffsetMath.x(j),
            -OffsetMath.y(j)
        )
    }

    fun writeBooleanToParcel(z: Boolean) {
        try {
            val delegate: D_2 = this.payload as ToggleDelegate
            val parcelD = delegate.D()
            val i = ParcelCompat.initMarker
            // Encodes the flag as 1 or 0 in the parcel before it is passed to `H` with 3.
            parcelD.writeInt(if (z) 1 else 0)
            delegate.H(parcelD, 3)
        } catch (e: RemoteException) {
            // RemoteException is checked, so it is wrapped in the unchecked RemoteCallException
            // for callers.
            throw RemoteCallException(e)
        }
    }

    fun translate(x: Float, y: Float) {
        (this.payload as StateHost).transform().translate(x, y)
    }

    fun updateState(newState: CacheState) {
        var st: MutableState
        var oValue: Any?
        var next: CacheState?
        do {
            st = this.payload as MutableState
            oValue = st.value
            val cached = oValue as CacheState?
            next = if (cached is ErrorState || cached == EmptyState.INSTANCE) {
                newState
            } else if (cached is DataState) {
                if (newState.version > cached.version) newState else cached
            } else if (cached is ClosedState) {
                cached
            } else {
                throw NoWhenBranchMatchedException()
            }
        } while (!st.compareAndSet(oValue, next))
    }

    fun logEvent(appId: String?, eventName: String?, bundle: Bundle?) {

        when (kind) {
            10 -> {
                // On this kind, a non-empty appId is rejected; with an empty one the bundle is
                // logged as an "_err" event from origin "auto".
                val empty = TextUtils.isEmpty(appId)
                val logger = this.payload as EventLogger
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                logger.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }
            else -> {
                val empty = TextUtils.isEmpty(appId)
                val service = this.payload as MeasurementService
                // Without an appId, the event is only reported on the host's error channel, and
                // dropped when no host exists.
                if (empty) {
                    val host = service.host
                    if (host != null) {
                        val o0 = host.log
                        MeasurementHost.checkInitialized(o0)
                        o0.errorChannel.logWith(eventName, "AppId not known when logging event")
                    }
                } else {
                    // With an appId, logging is deferred to the service's scheduler through
                    // LogEventTask.
                    service.scheduler().post(LogEventTask(this, appId, eventName, bundle))
                }
            }
        }
    }

    fun hasPlayStoreCompatibleVersion(): Boolean {
        val host = this.payload as MeasurementHost
        val versionCode: Int
        try {
            val packageManager = PackageManagers.get(host.context)
            // A missing PackageManager or any lookup exception is logged as info and reported as
            // false, never thrown.
            if (packageManager == null) {
                val o0 = host.log
                MeasurementHost.checkInitialized(o0)
                o0.infoChannel.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            versionCode = packageManager.p(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val o0 = host.log
            MeasurementHost.checkInitialized(o0)
            o0.infoChannel.logWith(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        // Compatibility depends only on the installed version code reaching this fixed threshold.
        return versionCode >= 80837300
    }

    override fun get(i1: Int): IndexedItem? {
        // Returns the payload for every index, since i1 is not used.
        return this.payload as IndexedItem?
    }

    companion object {

        @Volatile
        @JvmField
        var instance: ServiceHolder? = null

        @JvmStatic
        fun getInstance(): ServiceHolder {
            // Double-checked locking: the @Volatile field lets the unlocked read see a fully built
            // holder, and the second check stops two threads from both creating one.
            if (instance == null) {
                synchronized(ServiceHolder::class.java) {
                    if (instance == null) {
                        val holder = ServiceHolder(0, false)
                        // The singleton's payload is a plain HashMap, which makes it usable for
                        // the drawable ID cache and `clearCache`.
                        holder.payload = HashMap<Any?, Any?>()
                        instance = holder
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readManifest(file: RandomAccessFile): ServiceHolder {
            // The manifest layout is a format byte that must be 1, an int count, then two UTF
            // strings per library.
            if (file.readByte().toInt() != 1) {
                throw RuntimeException("wrong dso manifest version")
            }

            val readInt = file.readInt()
            // A negative count is rejected before the array is sized; e.g. a count of 2 reads four
            // strings.
            if (readInt < 0) {
                throw RuntimeException("illegal number of shared libraries")
            }

            val libs = arrayOfNulls<LibraryEntry>(readInt)
            for (i1 in 0 until readInt) {
                libs[i1] = LibraryEntry(file.readUTF(), file.readUTF(), 1)
            }
            // The parsed entries become the payload of a kind 25 holder.
            return ServiceHolder(libs, 25)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String?, bundle: Bundle): String {
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            // Copies every bundle value into the parameters object, then builds an object with
            // "name" and "parameters" keys; a null name leaves "name" out, because JSONObject.put
            // removes the key for null.
            for (key in bundle.keySet()) {
                jSONObject2.put(key, bundle.get(key))
            }
            jSONObject.put("name", name)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }
    }

}
