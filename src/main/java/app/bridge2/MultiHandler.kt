/*
 * Implements many unrelated callback, cache and listener interfaces on one class whose only state
 * is two untyped slots, primary and secondary. Each method casts those slots to the types it
 * needs, so the constructor used decides which methods can work on an instance. The cache methods
 * share a SizedLruCache in secondary, and put2 sends oversized entries to a WeakCache in primary.
 * Observer registration uses a HashMap in secondary as both its store and its lock. The background
 * methods create a drawable in primary lazily, and most other methods pass their outcome on to
 * futures, tasks, executors or resume targets instead of returning it.
 */
package app.bridge2

import crashlytics.CloseUtils
import crashlytics.IndexedCallable
import crashlytics.IndexedRunnable

import camera.CameraStatus
import camera.CameraStatusError
import camera.CancelledOperationException

import camerastate.CameraRegistration
import camerastate.CameraRegistry
import camerastate.InternalCameraState
import camerastate.ObservableState
import camerastate.ObserverWrapper
import camerastate.StateObserver

import asyncutil.FutureResultCallback

import cache.BoundedStore
import cache.SizedLruCache

import tasks.PendingTask
import tasks.ResultSource
import tasks.TaskContinuation
import tasks.TaskSuccessContinuation

import json.JsonMapper

import futures.CancellableFuture
import futures.FutureCompleter

import converters.ValueSerializer

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.lifecycle.D_2

import com.facebook.react.uimanager.events.e_2
import com.facebook.react.uimanager.events.h_2
import com.facebook.react.views.view.c_2

import memory.CacheEntry
import app.pagekey.CacheKey
import memory.CachedValue
import memory.StrongCache

import checks.StateChecks

import io.getstream.chat.android.models.Member
import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl
import io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity

import collect.ItemGroup
import collect.ListCopies

import java.io.File
import java.io.FileWriter
import java.lang.reflect.Type
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.typeOf

import org.json.JSONException
import org.json.JSONObject

import popup.MenuItemClickListener

import viewsupport.ViewSupport

import v4.CallbackHandler

import camerasupport.CameraInfoHolder
import camerasupport.ObserverRunnable

import quirks.QuirkRegistry

import logging.Logger

import executors.AppExecutors

import observers.ObserverCallback

import pool.ObjectPool

import weakcache.WeakCache

import images.CachedImage

import callbacks.ResultCallback

import results.CallFailure
import results.CallResult
import results.CallSuccess

import continuations.ResumeTarget

import resumption.ResumeHelper

import errors.CallErrorException

import tracking.Tracker

import levels.LogLevel

import auth.TokenProvider

import messaging.MessagingContinuations
import messaging.MessagingExecutors
import messaging.MessagingRpc

import events.MenuItemEvent

import views.MenuButtonView

import settings.SettingsTask

import crashsettings.SettingsController

import parsing.SettingsParser

import settingsmodel.SettingsRequest

import files.CachedSettingsFile

import taskutil.TaskFactory

import dao.EntityInserter

import queries.DatabaseStatement

import adapters.AdapterLookup

import jsonconfig.JsonMappers

class MultiHandler: FutureResultCallback,
    ObservableState,
    TaskContinuation,
    ResultCallback,
    TaskSuccessContinuation,
    StrongCache,
    TokenProvider,
    MenuItemClickListener,
    CallbackHandler,
    ValueSerializer {

    /**
     * Untyped slot whose type is set only by the constructor used; each method casts it to the one
     * type that method needs, so a non-null value of another type fails the cast with
     * ClassCastException.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, cast the same way; after construction only getToken writes this slot
     * and only getBackgroundDrawable writes primary.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * General pairing form; for example, serialize needs primary to be a JsonMapper and secondary
     * a Type, and put2 needs a WeakCache and a SizedLruCache.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    // Takes the two values in the opposite order of the two-argument constructor.
    constructor(secondary: Any?, primary: Any?, bool: Boolean) {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Leaves primary null, so getBackgroundDrawable creates its drawable on first use and
     * setLevel(0) on such an instance creates nothing.
     */
    constructor(view: View) {
        this.secondary = view
    }

    /**
     * Delegates to the two-argument constructor and then assigns the same values again; secondary
     * starts as an empty string until getToken replaces it.
     */
    constructor(tokenProvider: TokenProvider) : this(tokenProvider, "") {
         this.primary = tokenProvider
         this.secondary = ""
    }

    /**
     * With 4, the slots get a BoundedStore and an ObjectPool built with 8 and 16. Any other value
     * gives a D_2 and a HashMap, and that map is the one register and unregister fill and lock on.
     */
    constructor(i: Int) : this(
        primary = if (i == 4) BoundedStore(8) else D_2(),
        secondary = if (i == 4) ObjectPool(16) else HashMap<Any, Any>()
    )

    /**
     * Keeps the database in primary and a DatabaseStatement created from it in secondary.
     */
    constructor(impl: ChatDatabase_Impl) {
        val mapper = JsonMappers.mapper
        AdapterLookup.adapterFor(mapper, typeOf<Map<String, Any>>())
        AdapterLookup.adapterFor(mapper, typeOf<List<Map<String, Any>>>())
        val listMapper = JsonMappers.mapper
        AdapterLookup.adapterFor(listMapper, typeOf<List<String>>())
        AdapterLookup.adapterFor(listMapper, typeOf<List<ChannelUserReadEntity>>())
        this.primary = impl
        EntityInserter(impl, 2)
        this.secondary = DatabaseStatement(impl, 13)
    }

    /**
     * Primary holds the list ListCopies.copyOf returns for the group, and secondary holds the
     * given int array, which may be null.
     */
    constructor(group: ItemGroup, values: IntArray?) {
        this.primary = ListCopies.copyOf(group)
        this.secondary = values
    }

    /**
     * Leaves both slots null, so any method that casts a slot to a non-null type throws.
     */
    constructor()

    /**
     * Adds device-specific extra output sizes and removes the sizes excluded for this device and format.
     */
    fun filterSupportedSizes(sizes: Array<Size>, format: Int): Array<Size> {
        // Works on a mutable copy, so the caller's array is left unchanged. Extras are added
        // before exclusions are removed, so a size that is both added and excluded ends up
        // removed.
        val result = ArrayList(listOf(*sizes))

        // Extras are considered only when primary holds the quirk; primary must be null or of that
        // type, or the cast throws.
        if (primary as ExtraSupportedOutputSizeQuirk? != null) {
            // Only format 34 on one exact brand and model pair gets two extra sizes; every other
            // case yields an empty array and adds nothing.
            val additionalSizes: Array<Size> =
                if (format == 34 &&
                    "motorola".equals(Build.BRAND, ignoreCase = true) &&
                    "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                ) {
                    arrayOf(Size(1440, 1080), Size(960, 720))
                } else {
                    arrayOf()
                }
            if (additionalSizes.isNotEmpty()) {
                result.addAll(listOf(*additionalSizes))
            }
        }

        // Cast before the quirk lookup, so secondary must be a CameraInfoHolder even when no sizes
        // are excluded.
        val cameraInfo = secondary as CameraInfoHolder

        val sizesToExclude: List<Size>
        // Without the exclusion quirk registered, nothing is excluded. With it, the branches below
        // test brand and device in order, and the first match decides the list. Inside a branch
        // only specific camera id and format pairs add sizes, so other cameras or formats get an
        // empty list.
        if (QuirkRegistry.instance.get(ExcludedSupportedSizesQuirk::class.java) == null) {
            sizesToExclude = ArrayList()
        } else {
            val cameraId = cameraInfo.cameraId
            val brand = Build.BRAND
            if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                val list = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    list.add(Size(4160, 3120))
                    list.add(Size(4000, 3000))
                }
                sizesToExclude = list
            } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                val list = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    list.add(Size(4160, 3120))
                    list.add(Size(4000, 3000))
                }
                sizesToExclude = list
            } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                val list = ArrayList<Size>()
                if (cameraId == "0" && (format == 34 || format == 35)) {
                    list.add(Size(720, 720))
                    list.add(Size(400, 400))
                }
                sizesToExclude = list
            } else if (ExcludedSupportedSizesQuirk.c()) {
                val list = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format == 34) {
                        list.add(Size(4128, 3096))
                        list.add(Size(4128, 2322))
                        list.add(Size(3088, 3088))
                        list.add(Size(3264, 2448))
                        list.add(Size(3264, 1836))
                        list.add(Size(2048, 1536))
                        list.add(Size(2048, 1152))
                        list.add(Size(1920, 1080))
                    } else if (format == 35) {
                        list.add(Size(4128, 2322))
                        list.add(Size(3088, 3088))
                        list.add(Size(3264, 2448))
                        list.add(Size(3264, 1836))
                        list.add(Size(2048, 1536))
                        list.add(Size(2048, 1152))
                        list.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    list.add(Size(3264, 2448))
                    list.add(Size(3264, 1836))
                    list.add(Size(2448, 2448))
                    list.add(Size(1920, 1920))
                    list.add(Size(2048, 1536))
                    list.add(Size(2048, 1152))
                    list.add(Size(1920, 1080))
                }
                sizesToExclude = list
            } else if (ExcludedSupportedSizesQuirk.b()) {
                val list = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format == 34) {
                        list.add(Size(4128, 3096))
                        list.add(Size(4128, 2322))
                        list.add(Size(3088, 3088))
                        list.add(Size(3264, 2448))
                        list.add(Size(3264, 1836))
                        list.add(Size(2048, 1536))
                        list.add(Size(2048, 1152))
                        list.add(Size(1920, 1080))
                    } else if (format == 35) {
                        list.add(Size(2048, 1536))
                        list.add(Size(2048, 1152))
                        list.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    list.add(Size(2576, 1932))
                    list.add(Size(2560, 1440))
                    list.add(Size(1920, 1920))
                    list.add(Size(2048, 1536))
                    list.add(Size(2048, 1152))
                    list.add(Size(1920, 1080))
                }
                sizesToExclude = list
            } else if ("REDMI".equals(brand, ignoreCase = true) && "joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                val list = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    list.add(Size(9280, 6944))
                }
                sizesToExclude = list
            } else {
                // A registered quirk on an unmatched device logs a warning and excludes nothing,
                // like the unregistered case.
                Logger.warn(
                    "ExcludedSupportedSizesQuirk",
                    "Cannot retrieve list of supported sizes to exclude on this device."
                )
                sizesToExclude = Collections.emptyList()
            }
        }

        // removeAll drops every element equal to an excluded Size, comparing width and height. For
        // example, input 4160x3120, 4000x3000 and 1920x1080 with camera "0" and format 256 on a
        // device matched by the first branch leaves only 1920x1080.
        if (sizesToExclude.isNotEmpty()) {
            result.removeAll(sizesToExclude)
        }

        // An empty result is only logged, and the empty array is still returned, so callers must
        // handle it.
        if (result.isEmpty()) {
            Logger.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
        }

        return result.toTypedArray()
    }

    /**
     * Looks the key up directly in the cache's backing LinkedHashMap and returns a new CachedValue
     * built from the entry's image and extras, or null for a missing key.
     */
    override fun getEntry(cacheKey: CacheKey): CachedValue? {
        val lruCache = secondary as SizedLruCache
        val entry = (lruCache.map as LinkedHashMap<*, *>)[cacheKey] as CacheEntry?
        return entry?.let { CachedValue(it.image, it.extras) }
    }

    /**
     * Asks the shared cache to trim to a target of -1, which is below any total of non-negative
     * entry sizes.
     */
    override fun clear() {
        return (secondary as SizedLruCache).trimToSize(-1L)
    }

    /**
     * Maps an internal camera state, by ordinal, to a CameraStatus and hands it to the D_2 in
     * secondary; cause is carried into every status except the ordinal 3 case, which passes null.
     */
    fun publishCameraState(
        type: InternalCameraState,
        cause: CameraStatusError?
    ) {
        val newState: CameraStatus
        // Branches on ordinals rather than named constants, so reordering InternalCameraState
        // changes the mapping; for example, ordinals 1 and 4 both give CameraStatus(4, cause).
        when (type.ordinal) {
            0, 2 -> {
                newState = CameraStatus(5, cause)
            }
            1, 4 -> {
                newState = CameraStatus(4, cause)
            }
            // Ordinal 3 picks between two statuses by scanning every registration in primary's
            // CameraRegistry while holding its lock.
            3 -> {
                val registry = primary as CameraRegistry
                // Checks whether any registered camera is still closing.
                val hasClosingCamera = synchronized(registry.lock) {
                    var found = false
                    val iterator = registry.registrations.entries.iterator()
                    while (iterator.hasNext()) {
                        // Stops at the first CLOSING registration; an empty registry leaves found
                        // false.
                        if ((iterator.next().value as CameraRegistration).state == InternalCameraState.CLOSING) {
                            found = true
                            break
                        }
                    }
                    found
                }

                // For example, one registration still CLOSING gives CameraStatus(2, null), and
                // none gives CameraStatus(1, null).
                newState = if (hasClosingCamera) {
                    CameraStatus(2, null)
                } else {
                    CameraStatus(1, null)
                }
            }
            5 -> {
                newState = CameraStatus(2, cause)
            }
            6, 7 -> {
                newState = CameraStatus(3, cause)
            }
            else -> {
                // Ordinals above 7 throw instead of publishing anything.
                throw IllegalStateException("Unknown internal camera state: $type")
            }
        }

        Logger.debug("CameraStateMachine", "New public camera state $newState from $type and $cause")
        // Compares with the value d() returns using Objects.equals, which treats two nulls as
        // equal. k is called only when the status differs, so a repeated identical state is logged
        // as computed but not passed on again.
        if (!Objects.equals((secondary as D_2).d(), newState)
        ) {
            Logger.debug("CameraStateMachine", "Publishing new public camera state $newState")
            (secondary as D_2).k(newState)
        }
    }

    /**
     * Registers an observer, deactivating any earlier registration of the same observer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun register(executor: Executor, observer: StateObserver) {
        // The observer map in secondary is also the lock, so register and unregister cannot
        // interleave; the executor task is submitted while the lock is held but runs later.
        synchronized(secondary as HashMap<*, *>) {
            val currentRegistration = (secondary as HashMap<Any?, Any?>)[observer] as ObserverWrapper?
            if (currentRegistration != null) {
                // Marks any earlier wrapper for this observer inactive before it is replaced in
                // the map; a first registration has none, and null is passed on as the old
                // wrapper.
                currentRegistration.active.set(false)
            }
            val newRegistration = ObserverWrapper(executor, observer as ObserverCallback)
            (secondary as HashMap<Any?, Any?>)[observer] = newRegistration

            // Hands the old wrapper, possibly null, and the new one to an ObserverRunnable built
            // with this and 2, run on the default executor instead of the caller's thread.
            AppExecutors.defaultExecutor().execute(ObserverRunnable(this, currentRegistration, newRegistration, 2))
        }
    }

    override fun getCurrentSize(): Long {
        return (secondary as SizedLruCache).currentSize()
    }

    /**
     * Fetches a fresh token from the TokenProvider in primary on every call and overwrites the
     * copy in secondary, even with null.
     */
    override fun getToken(): String? {
        val token = (primary as TokenProvider).getToken()
        secondary = token // Cache the token
        return token
    }

    override fun setMaxSize(size: Long) {
        (secondary as SizedLruCache).trimToSize(size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unregister(observer: StateObserver) {
        synchronized(secondary as HashMap<*, *>) {
            // Removing an observer that is not registered returns null, and nothing is deactivated
            // or posted.
            val rem = (secondary as HashMap<Any?, Any?>).remove(observer) as ObserverWrapper?
            if (rem != null) {
                rem.active.set(false)
                // After the wrapper is marked inactive, an IndexedRunnable holding this and the
                // removed wrapper is posted to the default executor.
                AppExecutors.defaultExecutor().execute(IndexedRunnable(15, this, rem))
            }
        }
    }

    /**
     * Looks up the adapter for the Type in secondary on each call and returns whatever toJson
     * produces.
     */
    override fun serialize(value: Any): Any {
        val type: Type = secondary as Type
        val adapter = (primary as JsonMapper).adapter(type)
        val json = adapter.toJson(value)

        return json
    }

    /**
     * A CancelledOperationException cancels the future in secondary with cancel(false). Any other
     * failure, like onSuccess, completes primary with null, so the error itself is not passed on.
     */
    override fun onFailure(exception: Throwable) {
        if (exception is CancelledOperationException) {
            StateChecks.checkState(
                null,
                (secondary as CancellableFuture).cancel(false)
            )
        } else {
            StateChecks.checkState(
                null,
                (primary as FutureCompleter).set(null)
            )
        }
    }

    override fun onSuccess(result: Any?) {
        StateChecks.checkState(
            null,
            (primary as FutureCompleter).set(null)
        )
    }

    /**
     * Always returns true, marking the click handled, even when primary holds no dispatcher and no
     * event is sent.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val eventDispatcher = primary as e_2?
        if (eventDispatcher != null) {
            // The event carries the id of the MenuButtonView in secondary, the item's order and
            // the constant 3.
            val event = MenuItemEvent(
                (secondary as MenuButtonView).id,
                menuItem.order,
                3
            )
            (eventDispatcher as h_2).c(event)
        }
        return true
    }

    /**
     * Returns the given task unchanged unless it succeeded with a Bundle containing the checked
     * key. In that case it returns a new task that sends secondary's Bundle through the
     * MessagingRpc in primary and chains the shared continuation on the messaging executor.
     */
    override fun then(p0: PendingTask): Any? {
        val client = primary as MessagingRpc
        var result = p0
        if (result.isSuccessful()) {
            val data = result.getResult() as Bundle?
            if (data != null && data.containsKey("google.messenger")) {
                result = client.sendRequest(secondary as Bundle).chainOnSuccess(
                    MessagingExecutors.executor,
                    MessagingContinuations.handler
                )
            }
        }
        return result
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(p0: Any?): PendingTask {
        // Blocks the calling thread until the IndexedCallable submitted to the settings worker's
        // executor finishes, and its failure surfaces as ExecutionException. A null result skips
        // all caching and leaves the result source untouched.
        val result = (primary as SettingsTask).worker.executor.submit(IndexedCallable(this, 1)).get() as JSONObject?

        if (result != null) {
            val fos = secondary as SettingsController
            val parsedSettings = (fos.parser as SettingsParser).parse(result)
            val expiresAtMillis = parsedSettings.expiresAtMillis

            val cacheFile = (fos.cachedFile as CachedSettingsFile)
            var fr: FileWriter? = null
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added to the JSON object itself before writing, so both the cache
                // file and the later log include it.
                result.put("expires_at", expiresAtMillis)
                // Any failure opening or writing the file is logged and swallowed, and the steps
                // below still run.
                fr = FileWriter(cacheFile.file as File)
                fr.write(result.toString())
                fr.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs even when the writer was never created, so fr may still be null here.
                CloseUtils.closeOrLog(fr, "Failed to close settings writer.")
            }

            val message = "Loaded settings: "
            SettingsController.logSettings(message, result)
            val installerPackageName: String = (fos.request as SettingsRequest).instanceId

            // Saves the request's instanceId in shared preferences; apply writes asynchronously,
            // so this call does not wait for the disk.
            val editor: SharedPreferences.Editor =
                (fos.context as Context)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", installerPackageName)
            editor.apply()

            // Stores the parsed settings in settingsRef first, then offers them to the
            // ResultSource currently held in resultSourceRef.
            @Suppress("UNCHECKED_CAST")
            (fos.settingsRef as AtomicReference<Any?>).set(parsedSettings)

            ((fos.resultSourceRef as AtomicReference<*>).get() as ResultSource).trySetResult(parsedSettings)
        }
        // Returns the task from TaskFactory.forResult(null) whether or not settings were loaded.
        return TaskFactory.forResult(null)
    }

    /**
     * Removes the key from the backing map directly, then lowers the running size by the entry's
     * sizeOf value and reports the removal. A missing key returns false and changes nothing.
     */
    override fun remove2(key: CacheKey): Boolean {
        val immutableDataCache = secondary as SizedLruCache
        @Suppress("UNCHECKED_CAST")
        val removed = (immutableDataCache.map as LinkedHashMap<Any?, Any?>).remove(key)

        if (removed != null) {
            immutableDataCache.size = immutableDataCache.currentSize() - immutableDataCache.sizeOf(key, removed)
            immutableDataCache.entryRemoved(key, removed, null)
        }
        return removed != null
    }

    /**
     * An entry no larger than maxSize goes into the strong cache. A larger one evicts any strong
     * entry under the key and goes to the WeakCache in primary instead; for example, with maxSize
     * 50, an entry of size 60 is kept only in the weak cache.
     */
    override fun put2(key: CacheKey, encodedHeaderBytes: CachedImage, encodedResponseBytes: Map<*, *>, entrySize: Long) {
        val immutableDataCache = secondary as SizedLruCache
        val maxSize = immutableDataCache.maxSize
        @Suppress("UNCHECKED_CAST")
        val cache = immutableDataCache.map as LinkedHashMap<Any?, Any?>

        if (entrySize <= maxSize) { // Condition for caching
            val newEntry = CacheEntry(encodedHeaderBytes, encodedResponseBytes, entrySize)
            val oldEntry = cache.put(key, newEntry)
            val size = immutableDataCache.currentSize()
            // With a current total of 100, a new entry that sizeOf reports as 30 gives 130.
            // Replacing an old entry of 20 brings it back to 110 before trimming.
            immutableDataCache.size = immutableDataCache.sizeOf(key, newEntry) + size
            if (oldEntry != null) {
                immutableDataCache.size = immutableDataCache.currentSize() - immutableDataCache.sizeOf(key, oldEntry)
                immutableDataCache.entryRemoved(key, oldEntry, newEntry)
            }
            // Trimming runs after the insert, so the new entry counts toward the limit and other
            // entries may be evicted to make room.
            immutableDataCache.trimToSize(immutableDataCache.maxSize)
        } else {
            val rem = cache.remove(key) // Not suitable for caching
            if (rem != null) {
                immutableDataCache.size = immutableDataCache.currentSize() - immutableDataCache.sizeOf(key, rem)
                immutableDataCache.entryRemoved(key, rem, null)
            }

            val weakCache: WeakCache = primary as WeakCache
            weakCache.set(key, encodedHeaderBytes, encodedResponseBytes, entrySize)
        }
    }

    /**
     * Creates the drawable only once per instance; later calls return the one in primary even if
     * the view's background has changed since.
     */
    fun getBackgroundDrawable(): c_2 {
        // If the drawable is missing, create and install it
        if (primary as c_2? == null) {
            // Get the view's context
            val context = (secondary as View).context
            primary = c_2(context)

            // Store the current view background
            val originalBackground: Drawable? = (secondary as View).background

            val view = secondary as View
            val viewProperties: WeakHashMap<*, *>? = ViewSupport.propertyMap

            // Ensure that the view's internal background is empty
            view.background = null

            // Set the view's background: use the drawable directly if there's no original one, otherwise create a layered drawable
            if (originalBackground == null) {
                (secondary as View).background = primary as c_2
            } else {
                // A LayerDrawable draws its first layer first, so the new drawable sits beneath
                // the original background.
                val layers = arrayOf<Drawable>(primary as c_2, originalBackground)

                // Initialize a LayerDrawable with the layers
                val drawable = LayerDrawable(layers)

                // Set the combined LayerDrawable as the view's background
                (secondary as View).background = drawable
            }
        }
        return primary as c_2
    }

    /**
     * A zero value with no drawable yet does nothing. For example, setLevel(0) on a fresh instance
     * leaves the view unchanged, while setLevel(5) creates and installs the drawable, sets v to 5
     * and invalidates it.
     */
    fun setLevel(value: Int) {
        if (value != 0 || primary as c_2? != null) {
            val bg: c_2

            bg = getBackgroundDrawable()
            bg.v = value
            bg.invalidateSelf()
        }
    }

    /**
     * On success, logs a success event labeled with primary's string and resumes the ResumeTarget
     * in secondary with the value. On failure, it resumes with a CallErrorException wrapping the
     * error and logs nothing here.
     */
    override fun deliver(result: CallResult) {
        val target = secondary as ResumeTarget
        val eventNameForLogging = "unpinChannel"

        when (result) {
            is CallSuccess -> {
                // The success value must be a Member, or the cast throws before the target is
                // resumed.
                val makeLeaveResponse: Member = result.value as Member

                val logMessage = "取消置顶会话: ${primary as String?}-- 成功"

                Tracker.log(
                    eventNameForLogging,
                    logMessage,
                    LogLevel.SUCCESS,
                    "IntlIM",
                    null
                )

                ResumeHelper.resumeWithValue(
                    target,
                    makeLeaveResponse
                )
            }
            is CallFailure -> {
                ResumeHelper.resumeWithFailure(
                    target,
                    CallErrorException(result.error)
                )
            }
        }
    }
}
