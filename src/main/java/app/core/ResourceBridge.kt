/*
 * Bundles many unrelated callbacks behind two untyped slots, primary and secondary, which each
 * method casts to the type it needs, so an instance only works for the methods that match what was
 * stored. Callers choose the pairing through the constructors: the main one takes both objects
 * directly, the three-argument one stores them swapped, and the selector constructor fills them
 * with either a reference vector and queue or two tree maps. The methods cover network callback
 * forwarding, a one-shot location request over a binder, word-boundary search, stack-trace
 * trimming, codec adapter creation, a dependency query, string lookup, image sizing and flag
 * storage. A mismatched pairing fails with a ClassCastException at the first cast.
 */
package app.core

import android.content.res.Resources
import android.database.Cursor
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.HandlerThread
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Trace
import android.view.Surface
import androidx.work.impl.WorkDatabase_Impl
import app.api.ClientCall
import app.api.ListenerKey
import app.audio.LoudnessController
import app.auth.LoginException
import app.cancel.RemoteCancelListener
import app.codec.BufferEnqueuer
import app.codec.CodecAdapterFactory
import app.codec.CodecInfo
import app.codec.ThreadSupplier
import app.collections.ReferenceVector
import app.common.CancelToken
import app.common.CancelTokenProxy
import app.common.Checks
import app.config.CodecConfiguration
import app.crash.StackTraceTrimmingStrategy
import app.db.ComposeUtils
import app.dialog.DialogCompleteListener
import app.dispatch3.TaskRunnable
import app.eventstore.EventStore
import app.eventstore.EventStoreConfig
import app.eventstore.SchemaManager
import app.features.Feature
import app.flow.Flow
import app.flow.first
import app.geometry.LayoutSize
import app.handlers.CancelHandler
import app.inject.InstanceFactory
import app.keys.KeyFormat
import app.listeners.ListenerHolder
import app.location.CompletionForwarder
import app.location.CurrentLocationCallback
import app.location.LocationCallbackBinder
import app.location.LocationClient
import app.location.LocationReceiver
import app.location.LocationServiceProxy
import app.location.ParcelUtils
import app.locationrequest.CurrentLocationRequest
import app.locationrequest.LocationRequestBuilder
import app.login.LoginRequest
import app.login.WebLoginHandler
import app.login.WebViewLoginHandler
import app.mediacodec.AsyncCodecAdapter
import app.model.ItemSource
import app.net.Call
import app.net.ExecutorCall
import app.net.Response
import app.net.ResponseCallback
import app.platform.DeviceInfo
import app.prefs.FlagStore
import app.providers.InstanceProvider
import app.result.Outcome
import app.result.SuccessOutcome
import app.room.RoomDatabase
import app.room.RoomSQLiteQuery
import app.size.Dimension
import app.size.Dimensions
import app.size.ImageSize
import app.size.PixelDimension
import app.size.SizeResolver
import app.support.MiddleOutStrategy
import app.support.MonotonicClock
import app.support.WallClock
import app.tasks.CancelSignal
import app.tasks.CompletionSource
import app.text.TextSegmentFinder
import app.text.WordSegmenter
import app.validation.SizeChecks
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.o_2
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.text.BreakIterator
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.TreeMap
import javax.inject.Provider
import kotlin.math.roundToInt

/**
 * Both slots are public mutable fields that methods read on every call, so replacing them after
 * construction changes what later calls use.
 */
class ResourceBridge(@JvmField var primary: Any?, @JvmField var secondary: Any?) :
    InstanceFactory,
    TextSegmentFinder,
    StackTraceTrimmingStrategy,
    ItemSource,
    ResponseCallback,
    SizeResolver,
    CodecAdapterFactory,
    DialogCompleteListener,
    ClientCall {

    /**
     * The failure is not handled on the calling thread; it is posted to the executor call's
     * callback executor together with this bridge and the primary callback.
     */
    override fun onError(d: Call, e: Throwable) {
        (secondary as ExecutorCall).callbackExecutor.execute(TaskRunnable(this, primary as ResponseCallback, e, 11))
    }

    /**
     * Always false, whatever the slots hold.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Tries three ways to get one current location, in order: the callback-based updates feature
     * at version 1 or later, then the get-current-location feature at version 2 or later, then a
     * local single-update registration. Each path wires the optional cancel signal and returns, so
     * only one request is sent and the result reaches the caller through the completion source.
     */
    override fun accept(clientObject: Any?, sourceObject: Any?) {
        val completion = sourceObject as CompletionSource
        val client = clientObject as LocationClient
        val request = primary as CurrentLocationRequest
        val cancelSignal = secondary as CancelSignal?
        var cancelToken: CancelToken? = null
        // A null feature list skips this path and falls through to the next feature check.
        val features = client.getAvailableFeatures()
        if (features != null) {
            // Matching is by exact name, and only the first entry with that name is checked.
            val feature = features.firstOrNull { "location_updates_with_callback" == it.name }
            if (feature != null && feature.getVersion() >= 1L) {
                val proxy: D_2 = client.getService() as LocationServiceProxy
                // The completion source is wrapped in a binder so the remote side can complete it.
                val callbackBinder = LocationCallbackBinder(1, completion)
                val receiver = LocationReceiver(4, null, callbackBinder, null, null)
                val parcel: Parcel = proxy.D()
                ParcelUtils.writeTyped(parcel, request)
                ParcelUtils.writeTyped(parcel, receiver)
                val reply: Parcel = proxy.F(parcel, 92)
                val binder: IBinder? = reply.readStrongBinder()
                if (binder != null) {
                    // A token living in this process is used directly; otherwise calls go through
                    // a proxy around the binder.
                    val localInterface: IInterface? =
                        binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    cancelToken = if (localInterface is CancelToken) {
                        localInterface
                    } else {
                        CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 3)
                    }
                }
                // The binder has already been read, so nothing in the reply is used after
                // recycling.
                reply.recycle()
                // Without a cancel signal the remote request cannot be cancelled from this side.
                cancelSignal?.addCancelListener(RemoteCancelListener(cancelToken))
                return
            }
        }
        // The feature list is read again rather than reused, so this check sees whatever the
        // client reports now.
        val currentFeatures = client.getAvailableFeatures()
        if (currentFeatures != null) {
            val feature = currentFeatures.firstOrNull { "get_current_location" == it.name }
            // A version 1 entry does not qualify here and falls through to the local fallback.
            if (feature != null && feature.getVersion() >= 2L) {
                val proxy: D_2 = client.getService() as LocationServiceProxy
                val callbackBinder = LocationCallbackBinder(1, completion)
                val parcel: Parcel = proxy.D()
                ParcelUtils.writeTyped(parcel, request)
                // Unlike the first path, the callback binder is written directly instead of inside
                // a receiver.
                parcel.writeStrongBinder(callbackBinder)
                val reply: Parcel = proxy.F(parcel, 87)
                val binder: IBinder? = reply.readStrongBinder()
                if (binder != null) {
                    val localInterface: IInterface? =
                        binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    cancelToken = if (localInterface is CancelToken) {
                        localInterface
                    } else {
                        CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 3)
                    }
                }
                reply.recycle()
                // This path wraps the token in a cancel handler rather than the remote cancel
                // listener used above.
                cancelSignal?.addCancelListener(CancelHandler(cancelToken, 19))
                return
            }
        }
        // Neither remote feature is available: fall back to a single location update request.
        val callback = CurrentLocationCallback(client, completion)
        // The holder's key is kept so the cancel listener registered at the end can refer to this
        // registration.
        val holder = ListenerHolder(callback)
        val key = holder.listenerKey as ListenerKey
        // Fails before any request is built when the holder has no key.
        Objects.requireNonNull(key)
        val registration = ListenerRegistration(17, holder, completion, false)
        // Separate completion for the registration call; its outcome is forwarded to the caller's
        // completion further down.
        val updatesCompletion = CompletionSource()
        val builder = LocationRequestBuilder(request.priority, 0L)
        builder.minUpdateIntervalMillis = 0L
        val durationMillis = request.durationMillis
        // A duration of zero or less throws here, so no request is sent; for example 0 fails and
        // 30000 passes.
        Checks.requireArgument("durationMillis must be greater than 0", durationMillis > 0L)
        builder.durationMillis = durationMillis
        builder.setMaxUpdateAgeMillis(request.maxUpdateAgeMillis)
        builder.setGranularity(request.granularity)
        builder.bypass = request.bypass
        val throttleBehavior = request.throttleBehavior
        // Only 0, 1 and 2 pass; a value of 3 throws with that value in the message.
        Checks.checkArgument(
            throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2,
            "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
            throttleBehavior
        )
        builder.throttleBehavior = throttleBehavior
        // Marks the built request as a single update, matching the one-shot intent of this method.
        builder.singleUpdate = true
        builder.workSource = request.workSource
        client.requestUpdates(registration, builder.build(), updatesCompletion)
        updatesCompletion.task.addCompleteListener(CompletionForwarder(completion))
        // The cancel listener receives the client and the key captured above.
        cancelSignal?.addCancelListener(UpdatesCancelListener(client, key))
    }

    /**
     * Returns the secondary slot unchanged; a value that is not a List throws ClassCastException.
     */
    override fun getDefaultItems(): List<*> {
        return secondary as List<*>
    }

    /**
     * Forwards web dialog results to the login handler in primary, with the login request taken
     * from secondary.
     */
    override fun getLocationFromBundle(bundle: Bundle?, error: LoginException?) {
        val handler: WebLoginHandler = primary as WebViewLoginHandler
        handler.onWebDialogComplete(secondary as LoginRequest, bundle, error)
    }

    /**
     * Moves forward through boundaries until one lands on a non-whitespace character. Example: in
     * "ab  cd" from 0, following gives 2, which is a space, then 4, where 'c' is not whitespace,
     * so 4 is returned.
     */
    override fun nextWordStart(offset: Int): Int {
        var current = offset
        while (true) {
            val segmenter = secondary as WordSegmenter
            // The offset is checked before every step, including boundaries found by earlier
            // iterations.
            segmenter.checkOffset(current)
            current = (segmenter.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
            val text = primary as CharSequence
            // Reaching the end of the text means no word starts after offset, so the result is -1,
            // the same as a missing boundary.
            if (current == text.length) {
                break
            }
            if (!Character.isWhitespace(text[current])) {
                return current
            }
        }
        return -1
    }

    /**
     * Moves back to a boundary whose previous character is not whitespace, that is, a word end.
     * Example: in "ab  cd" from 6, preceding gives 4, where text[3] is a space, then 2, where
     * text[1] is 'b', so 2 is returned.
     */
    override fun previousWordEnd(offset: Int): Int {
        var current = offset
        do {
            val segmenter = secondary as WordSegmenter
            segmenter.checkOffset(current)
            current = (segmenter.breakIterator as BreakIterator).preceding(current)
            // Boundary 0 has no character before it, so it counts as no word end rather than
            // indexing -1.
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[current - 1]))
        return current
    }

    /**
     * Requires primary to be an ArrayList in particular, not just any List.
     */
    override fun getItems(): List<*> {
        return primary as ArrayList<*>
    }

    override fun getFiniteDurationUs(): Boolean {
        return false
    }

    /**
     * Builds a new event store on every call, with fresh clocks and a schema manager fetched from
     * the primary provider at call time; the secondary provider is passed on as it is.
     */
    override fun get(): Any {
        val wallClock = WallClock(14)
        val monotonicClock = MonotonicClock(14)
        val config = EventStoreConfig.DEFAULT
        val schemaManager = (primary as InstanceProvider).get()
        return EventStore(wallClock, monotonicClock, config, schemaManager as SchemaManager, secondary as Provider<*>)
    }

    /**
     * Traces longer than 1024 frames go through the strategies in primary and, if still too long,
     * through the middle-out strategy in secondary. Example: 3000 frames cut to 1500 by the first
     * strategy are still over 1024, so middle-out receives the 1500-frame array.
     */
    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces up to 1024 frames are kept as they are.
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val strategies = primary as Array<StackTraceTrimmingStrategy>
        var trimmed = stackTrace
        // The loop covers index 0 only, so primary must hold at least one strategy.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.getTrimmedStackTrace(stackTrace)
        }
        return if (trimmed.size > 1024) (secondary as MiddleOutStrategy).getTrimmedStackTrace(trimmed) else trimmed
    }

    /**
     * Moves back through boundaries until one sits on a non-whitespace character, and boundary 0
     * is allowed. Example: in "ab  cd" from 4, preceding gives 2, a space, then 0, where 'a' is
     * not whitespace, so 0 is returned.
     */
    override fun previousWordStart(offset: Int): Int {
        var current = offset
        do {
            val segmenter = secondary as WordSegmenter
            segmenter.checkOffset(current)
            current = (segmenter.breakIterator as BreakIterator).preceding(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[current]))
        return current
    }

    /**
     * Moves forward to a boundary whose previous character is not whitespace. Example: in "ab  cd"
     * from 2, following gives 4, where text[3] is a space, then 6, where text[5] is 'd', so 6, the
     * text length, is returned.
     */
    override fun nextWordEnd(offset: Int): Int {
        var current = offset
        do {
            val segmenter = secondary as WordSegmenter
            segmenter.checkOffset(current)
            current = (segmenter.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[current - 1]))
        return current
    }

    override fun reset() {}

    /**
     * Creates the codec by name and gives it two handler threads, the one from the secondary
     * supplier to the buffer enqueuer and the one from the primary supplier to the adapter, then
     * configures it. Any exception releases whatever was built and is then rethrown.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            // The section name includes the codec name so traces show which codec was being
            // created.
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val enqueuer = BufferEnqueuer(codec, (secondary as ThreadSupplier).get() as HandlerThread)
            adapter = AsyncCodecAdapter(
                codec,
                (primary as ThreadSupplier).get() as HandlerThread,
                enqueuer,
                configuration.loudnessController as LoudnessController?
            )
            Trace.endSection()
            // A null surface is accepted. For example, with no surface and detached-surface
            // support, SDK 35 gives flags 8, while SDK 34 gives 0.
            val surface = configuration.surface as Surface?
            // Flag 8 configures the codec without an output surface on API 35 and newer.
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && DeviceInfo.SDK_INT >= 35) 8 else 0
            AsyncCodecAdapter.configure(
                adapter,
                configuration.mediaFormat as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                flags
            )
            return adapter
        } catch (e: Exception) {
            // A null adapter means creation failed before the adapter existed, so only the codec,
            // which may itself be null, is released.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Returns the ids of work specs whose prerequisite is the given id, read from the work
     * database in primary. A null id binds SQL NULL, and because = never matches NULL the list is
     * then empty.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            1,
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
        )
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val db: RoomDatabase = primary as WorkDatabase_Impl
        // Throws when called inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val query: Cursor = ComposeUtils.safeQuery(db, statement, false)
        try {
            // Presized to the row count; null column values stay as null entries.
            val result: ArrayList<String?> = ArrayList<String?>(query.getCount())
            while (query.moveToNext()) {
                result.add(if ((query.isNull(0))) null else query.getString(0))
            }
            return result
        } finally {
            // The cursor and the statement are released even when reading fails, and release
            // returns the statement to Room's shared pool.
            query.close()
            statement.release()
        }
    }

    /**
     * Looks up a string resource by name in the package held in secondary; getIdentifier returns 0
     * for an unknown name, which becomes null.
     */
    fun getStringResource(key: String?): String? {
        val packageName = secondary as String
        val res: Resources = primary as Resources
        val id = res.getIdentifier(key, "string", packageName)
        if (id == 0) {
            return null
        }
        return res.getString(id)
    }

    /**
     * Suspends until the flow emits its first layout size, then rounds each finite axis to whole
     * pixels and makes infinite or NaN axes UNDEFINED. Example: a width of 120.6 becomes 121 px,
     * and an infinite height becomes UNDEFINED.
     */
    override suspend fun size(): ImageSize {
        val size = (secondary as Flow<LayoutSize>).first()
        val width = size.width
        val widthDimension: Dimension = if (!width.isInfinite() && !width.isNaN()) {
            val px = size.width.roundToInt()
            SizeChecks.requirePositive(px)
            PixelDimension(px)
        } else {
            Dimensions.UNDEFINED
        }
        val height = size.height
        val heightDimension: Dimension = if (!height.isInfinite() && !height.isNaN()) {
            val px = size.height.roundToInt()
            SizeChecks.requirePositive(px)
            PixelDimension(px)
        } else {
            Dimensions.UNDEFINED
        }
        return ImageSize(widthDimension, heightDimension)
    }

    /**
     * Works like onError: the response is delivered on the callback executor with the primary
     * callback.
     */
    override fun onResponse(d: Call, response: Response) {
        (secondary as ExecutorCall).callbackExecutor.execute(TaskRunnable(this, primary as ResponseCallback, response, 10))
    }

    /**
     * Does nothing unless the outcome is a success. The two keys form one flag key. When withDate
     * is false only the flag is set in primary; otherwise the same date instance is stored with
     * the flag in primary and saved in secondary.
     */
    suspend fun handleOutcome(outcome: Outcome, firstKey: String, secondKey: String, withDate: Boolean) {
        if (outcome !is SuccessOutcome) {
            return
        }
        val key = KeyFormat.fromPair(Pair(firstKey, secondKey))
        val store = primary as FlagStore
        if (!withDate) {
            store.setFlag(key, true)
            return
        }
        val date = Date()
        store.setFlagWithDate(key, true, date)
        (secondary as FlagStore).saveDate(key, date)
    }

    /**
     * Runs every function in the primary map and then every function in the secondary map, each in
     * ascending key order because TreeMap iterates that way; each receives g and a one-element
     * list holding a link built from k.
     */
    fun applyFunctions(g: ChannelTypeConverters, k: PromiseRequestListener) {
        val requestResolutionCallbackLink = P2_2(k)
        for (i in (primary as TreeMap<Int?, Any?>).keys) {
            // A copy of k.secondary is taken before each function runs, so a restore puts back the
            // value from before that function.
            val call = (k.secondary as c_2).clone() as c_2
            val result = (primary as TreeMap<Int?, Any?>)[i] as o_2
            val value = result.b(g, Collections.singletonList(requestResolutionCallbackLink))
            // A result that is not a g_2 gets status -1, which the check below treats like status
            // 2.
            val status = if (value is g_2) A1_2.m(value.X) else -1
            // Restore the saved state when the function yields status 2 or no status at all.
            if (status == 2 || status == -1) {
                k.secondary = call
            }
        }
        // Results from the secondary map never restore k.secondary.
        for (i in (secondary as TreeMap<Int?, Any?>).keys) {
            val result = (secondary as TreeMap<Int?, Any?>)[i] as o_2
            val value = result.b(g, Collections.singletonList(requestResolutionCallbackLink))
            if (value is g_2) {
                A1_2.m(value.X)
            }
        }
    }

    /**
     * Selector 17 creates a reference store with its queue; any other value creates two empty function maps.
     */
    constructor(i: Int, z: Boolean) : this(null as Long?, null as String?) {
        // z is not read; both branches overwrite the nulls passed to the primary constructor.
        when (i) {
            17 -> {
                // The vector starts with 16 empty slots.
                primary = ReferenceVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            else -> {
                primary = TreeMap<Any?, Any?>()
                secondary = TreeMap<Any?, Any?>()
            }
        }
    }

    /**
     * Stores p as primary and device as secondary, the reverse of the argument order; b is not
     * read.
     */
    constructor(device: Any?, p: Any?, b: Boolean) : this(p, device)

    /**
     * Both slots start null and must be set before calling any method that casts them.
     */
    constructor() : this(null, null)
}
