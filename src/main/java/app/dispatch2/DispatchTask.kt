/*
 * Executes one deferred action per instance: run() switches on kind and casts target and argument
 * to the types that branch needs, so whoever builds a DispatchTask must pair each kind with
 * matching objects or the cast throws ClassCastException. The branches finish jobs and futures,
 * apply refreshed auth tokens, share and assemble log files, queue and persist analytics events,
 * drive view indexing, update camera surfaces, window appearance and player state, and advance a
 * serial executor. Many branches run inside CrashGuard: the work is skipped while isCrashing
 * reports the guarded class, and any Throwable goes to handle instead of escaping. Kind values not
 * matched by 0 to 28 reach the font callback branch.
 */
package app.dispatch2

import surface.PreviewRequest

import core.EventSettings
import core.IntentHandler

import state.MutableValue

import lambdas.IndexedFunction

import tasks.TaskCompletion

import sdk.ApiResponse
import sdk.AuthToken
import sdk.RequestBatch
import sdk.RequestCallback
import sdk.SdkContext
import sdk.TokenManager
import sdk.TokenRefreshCallback

import appevents.EventBatch
import appevents.EventLogger
import appevents.EventPersister
import appevents.EventQueue
import appevents.FlushMode
import appevents.FlushTrigger
import appevents.RequestFactory
import appevents.TokenAppKey
import appevents.TrackedEvent

import camera.PreviewController
import camera.SurfaceSession

import media.MediaTimeline

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.view.View
import android.widget.EditText

import provider.FileProvider
import androidx.work.impl.workers.ConstraintTrackingWorker

import component.BackDispatcher
import component.HostActivity

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.v_2

import images.ImageRequest

import playback.CombinedTimeline
import playback.PlaybackState
import playback.PlayerCore
import playback.PlayerError
import playback.QueuedMessage
import playback.SourceEntry

import playbackupdate.StateUpdate

import viewcompat.DecorViewHelper

import work.RetryResult

import logshare.LogShareHandler
import logs.LogCollector
import handlers.FileCallback

import tracking.ViewTracker

import retry.EventRetryState

import util.CollectionUtils

import provider.ProviderInstance

import binding.PreviewBinding

import indexing.IndexingEvents
import indexing.IndexingTask
import indexing.ViewIndexer

import sparse.SparseArrayProcessor
import sparse.SparseArrayTarget

import callbacks.CallbackRegistry

import common.Checks
import common.ValueSource

import listeners.ValueListener

import gateway.EventForwarder
import gateway.EventSender
import gateway.EventType

import convert.EventConverter

import loading.ValueLoader

import buttons.ButtonEventLogger

import executors.SerialExecutor

import fonts.FontCallback

import hashing.HashUtils

import comparators.IndexedComparator

import guard.CrashGuard

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets
import app.dispatch8.b

import compat.WindowControllerImpl
import compat.WindowControllerImpl26
import compat.WindowControllerImpl35

/**
 * Runs one of several deferred actions; [kind] selects the action, [target] and [argument] are its inputs.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Passing false as the second argument tells the platform JobService that this job
            // does not need to be rescheduled.
            0 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)

            1 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val v = argument as v_2<*>
                // The check of m0 and the write to n0 both happen under the l0 lock, so they act
                // as one step against other code that locks l0: when m0 is true, n0 is completed
                // with a new RetryResult, otherwise n0 takes the outcome of v.
                synchronized(constraintTrackingWorker.l0) {
                    if (constraintTrackingWorker.m0) {
                        val future = constraintTrackingWorker.n0
                        future.set(RetryResult())
                    } else {
                        constraintTrackingWorker.n0.setFuture(v)
                    }
                }
            }

            2 -> {
                val pairs = target as ArrayList<*>
                val batch = argument as RequestBatch
                // Each pair holds a RequestCallback and the ApiResponse it receives; all of them
                // are answered before any token callback runs.
                for (item in pairs) {
                    val pair = item as Pair<*, *>
                    (pair.first as RequestCallback).onCompleted(pair.second as ApiResponse)
                }
                // Each TokenRefreshCallback carries the token that was refreshed plus the refresh
                // results; the current token is replaced only when one exists, it has the same
                // userId, and the refresh produced something new.
                for (entry in batch.callbacks as ArrayList<*>) {
                    val callback = entry as TokenRefreshCallback
                    val token = callback.token
                    val refresh = callback.refreshResult
                    val permissionsFetched = callback.permissionsFetched
                    val granted = callback.grantedPermissions
                    val declined = callback.declinedPermissions
                    val expired = callback.expiredPermissions
                    // The flag is read before the try so that the finally block can clear it
                    // whether or not the token update throws.
                    val refreshInProgress = callback.manager.refreshInProgress
                    val newToken = refresh.accessToken as String?
                    val expiresAt = refresh.expiresAt
                    val dataAccessExpiration = refresh.dataAccessExpirationTime as Long?
                    val graphDomain = refresh.graphDomain as String?
                    try {
                        val provider = TokenManager.provider
                        if (provider.getInstance().currentToken != null) {
                            val current = provider.getInstance().currentToken
                            // Only the token of the same user is replaced
                            if (current?.userId == token.userId) {
                                // An update is built only when permissions were fetched, a new
                                // access token arrived, or an absolute expiry was returned;
                                // otherwise the current token stays as it is.
                                if (permissionsFetched.get() || newToken != null || expiresAt != 0) {
                                    var expires = token.expires
                                    // expiresAt is in absolute seconds and wins over expiresIn,
                                    // which counts from now: with expiresAt 0 and expiresIn 3600,
                                    // the new expiry is now plus 3,600,000 ms, and with both at 0
                                    // the old expiry is kept.
                                    if (refresh.expiresAt != 0) {
                                        expires = Date(refresh.expiresAt * 1000L)
                                    } else if (refresh.expiresIn != 0) {
                                        val now = Date().time
                                        expires = Date(refresh.expiresIn * 1000L + now)
                                    }
                                    // Each field falls back to the old token's value when the
                                    // refresh supplied nothing: the token string and graph domain
                                    // when null, the three permission sets when permissions were
                                    // not fetched, and the data access expiry (seconds converted
                                    // to ms) when null. The refresh time is set to now.
                                    val updated = AuthToken(
                                        newToken ?: token.token,
                                        token.applicationId,
                                        token.userId,
                                        if (!permissionsFetched.get()) token.permissions else granted,
                                        if (!permissionsFetched.get()) token.declinedPermissions else declined,
                                        if (!permissionsFetched.get()) token.expiredPermissions else expired,
                                        token.source,
                                        expires,
                                        Date(),
                                        if (dataAccessExpiration != null) Date(dataAccessExpiration * 1000L) else token.dataAccessExpirationTime,
                                        graphDomain ?: token.graphDomain
                                    )
                                    provider.getInstance().setCurrentToken(updated, true)
                                }
                            }
                        }
                    } finally {
                        // Clearing the manager's in-progress flag here lets a later refresh start
                        // even when this token update failed.
                        refreshInProgress.set(false)
                    }
                }
            }

            3 -> {
                val file = argument as File
                val activity = (target as LogShareHandler).activity
                // Nothing is shared when the handler has no activity, and runCatching swallows any
                // exception raised while building or launching the share intent.
                if (activity != null) {
                    runCatching {
                        val uri = FileProvider.d(activity, file, "${activity.packageName}.streamlogfileprovider")
                        // The log file is sent as a stream of any MIME type, and a chooser titled
                        // Share Logs is shown instead of a default target app.
                        val intent = Intent("android.intent.action.SEND")
                        intent.putExtra("android.intent.extra.STREAM", uri)
                        intent.setType("*/*")
                        intent.addFlags(1)
                        activity.startActivity(Intent.createChooser(intent, "Share Logs"))
                    }
                }
            }

            // Kind 4 adds a single event to the queue, while kind 5 persists a whole batch.
            4 -> persistEvent()
            5 -> {
                val appKey = target as TokenAppKey
                val batch = argument as EventBatch?
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    // The whole batch for appKey is persisted; the call is skipped while
                    // EventQueue is flagged as crashing, and a failure is reported against
                    // EventQueue instead of being thrown.
                    try {
                        EventPersister.persist(appKey, batch)
                    } catch (th: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, th)
                    }
                }
            }

            6 -> {
                val context: Context = target as Context
                val logger = argument as EventLogger
                val bundle: Bundle = Bundle()
                // classNames and keys are parallel arrays of eleven entries, and each class found
                // on the classpath sets keys[i] to 1 in the bundle.
                val classNames: Array<String> = arrayOf(
                "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                val keys: Array<String> = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                // Bit i of the mask is set when classNames[i] is on the classpath
                var mask: Int = 0
                var index: Int = 0
                // The loop checks indices 0 to 10, and next passes 10 only after the last entry,
                // so all eleven classes are probed before the stored mask is compared. For
                // example, if only classNames[0] and classNames[9] load, the mask is 1 or 512 =
                // 513.
                while (true) {
                    val next: Int = index + 1
                    val className: String = classNames[index]
                    val key: String = keys[index]
                    try {
                        // A missing class throws ClassNotFoundException, which leaves its bit
                        // clear and its key absent from the bundle.
                        Class.forName(className)
                        bundle.putInt(key, 1)
                        mask = mask or (1 shl index)
                    } catch (unused: ClassNotFoundException) {
                    }
                    if (next > 10) {
                        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        // The SDK event is logged only when the mask differs from the stored
                        // kitsBitmask, so an unchanged set of libraries logs nothing on later
                        // runs. Because the stored default is 0, a first run with none of the
                        // classes present also logs nothing.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != mask) {
                            sharedPreferences.edit().putInt("kitsBitmask", mask).apply()
                            logger.logSdkEvent("fb_sdk_initialize", bundle)
                        }
                        return
                    }
                    index = next
                }
            }

            7 -> {
                val collector = target as LogCollector
                val config = collector.config
                // Any failure while creating, writing or reading files makes file null, and then
                // the callback is not invoked.
                val file: File? = runCatching {
                    val name: String = String.format("stream_log_%s.txt", collector.dateFormat.format(Date()))
                    val logFile = File(config.directory, name)
                    // The header is written first, and then each selected log part is copied in
                    // turn into the same writer. Both streams use 8192-character buffers and are
                    // closed by use even when an error occurs.
                    BufferedWriter(OutputStreamWriter(FileOutputStream(logFile), Charsets.b), 8192).use { writer ->
                        writer.write(collector.buildHeader(config))
                        // Log parts are filtered and then sorted before copying, so their order in
                        // the output follows IndexedComparator(13).
                        val parts = collector.logFiles.asSequence()
                            .filter(IndexedFunction(15))
                            .sortedWith(IndexedComparator(13))
                            .toList()
                        for (part in parts) {
                            BufferedReader(InputStreamReader(FileInputStream(part as File), Charsets.b), 8192).use { reader ->
                                reader.copyTo(writer)
                            }
                        }
                    }
                    logFile
                }.getOrNull()
                if (file != null) {
                    (argument as FileCallback).invoke(file)
                }
            }
            8 -> {
                val view: View = target as View
                val tracker = argument as ViewTracker
                // Only EditText views are passed to the tracker, and all other views are ignored.
                if (!CrashGuard.isCrashing(ViewTracker::class.java)) {
                    try {
                        if (view is EditText) {
                            tracker.trackView(view)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(ViewTracker::class.java, th)
                    }
                }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val processedEvents = argument as List<Nothing>
                val code = target as Int?
                if (!CollectionUtils.contains(EventRetryState.ignoredCodes, code) && CollectionUtils.contains(EventRetryState.retryableCodes, code)) {
                    // After five retries, the pending list is dropped and the count reset instead
                    // of retrying again: when retryCount is 5, the next retryable failure clears
                    // everything.
                    if (EventRetryState.retryCount >= 5) {
                        EventRetryState.getPendingEvents().clear()
                        EventRetryState.retryCount = 0
                    } else {
                        // Failed events are inserted at index 0, so they come before events queued
                        // since and keep their own order at the front.
                        EventRetryState.getPendingEvents().addAll(0, processedEvents)
                        EventRetryState.retryCount++
                    }
                }
            }

            10 -> {
                // The value obtained from the v_2 instance is cast to a nullable ProviderInstance
                // and published to the MutableValue, so a null result is passed through unchanged.
                val t = (target as v_2<*>).get() as ProviderInstance?
                (argument as MutableValue).setValue(t)
            }
            11 -> {
                ((target as PreviewBinding).controller as PreviewController).surfaceHandler.provideSurface(argument as PreviewRequest)
            }

            12 -> {
                val session = target as SurfaceSession
                val request = session.pendingRequest
                // The pending request and target are cleared only when the stored request is the
                // same instance as the argument, so a newer request that replaced it is left
                // intact.
                if (request != null && request === argument as PreviewRequest?) {
                    session.pendingRequest = null
                    session.pendingTarget = null
                }
                val resource = session.resource
                // The session resource is released and dropped whether or not the request matched.
                if (resource != null) {
                    resource.release()
                    session.resource = null
                }
            }
            13 -> {
                val str = target as String?
                val bundle = argument as Bundle?
                if (!CrashGuard.isCrashing(IndexingEvents::class.java)) {
                    try {
                        // A new EventLogger is created on the application context for every call
                        // of this branch.
                        val context: Context = SdkContext.getApplicationContext()
                        EventLogger(context, null).logEvent(str, bundle)
                    } catch (th: Throwable) {
                        CrashGuard.handle(IndexingEvents::class.java, th)
                    }
                }
            }
            14 -> {
                val indexer = target as ViewIndexer
                val task = argument as IndexingTask
                if (!CrashGuard.isCrashing(ViewIndexer::class.java)) {
                    // The inner catch logs ordinary exceptions, so only other Throwables, such as
                    // Errors, reach CrashGuard.
                    try {
                        try {
                            // Any running timer is cancelled first, so each indexer keeps at most
                            // one active indexing schedule.
                            val timer: Timer? = indexer.timer
                            if (timer != null) {
                                timer.cancel()
                            }
                            // With previousHash cleared, the first non-null hash computed in kind
                            // 15 differs from it, so the first tick after rescheduling sends a
                            // request.
                            indexer.previousHash = null
                            val timer2: Timer = Timer()
                            // The task runs immediately and then every 1000 ms at a fixed rate.
                            timer2.scheduleAtFixedRate(task, 0L, 1000L)
                            indexer.timer = timer2
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(ViewIndexer::class.java, th)
                    }
                }
            }
            15 -> {
                val tree = target as String
                val indexer = argument as ViewIndexer
                if (!CrashGuard.isCrashing(ViewIndexer::class.java)) {
                    try {
                        // The tree is hashed with MD5, and a request goes out when hashing returns
                        // null or the hash differs from previousHash, so an unchanged tree is not
                        // sent twice in a row.
                        val bytes = tree.toByteArray(Charsets.b)
                        val hash: String? = HashUtils.hash("MD5", bytes)
                        val token = WindowControllerImpl.currentAccessToken()
                        if (hash == null || hash != indexer.previousHash) {
                            indexer.sendRequest(RequestFactory.buildIndexRequest(tree, token, SdkContext.getApplicationId()), hash)
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(ViewIndexer::class.java, th2)
                    }
                }
            }
            16 -> {
                SparseArrayProcessor.process(target as SparseArrayTarget, argument as LongSparseArray<*>)
            }
            17 -> {
                val theme = argument as String
                val activity = target as Activity
                val decorView: View = activity.window.decorView
                val window = activity.window
                val viewHelper = DecorViewHelper(decorView)
                // The controller class is chosen by API level: 35 and up, 30 to 34, 26 to 29, or
                // below 26. Only the exact string "dark" passes true to applyAppearance, and any
                // other theme string passes false.
                val sdkInt = Build.VERSION.SDK_INT
                (if (sdkInt >= 35) {
                    WindowControllerImpl35(window, viewHelper, 1)
                } else if (sdkInt >= 30) {
                    WindowControllerImpl(window, viewHelper, 1)
                } else if (sdkInt >= 26) {
                    WindowControllerImpl26(window, viewHelper, 0)
                } else {
                    WindowControllerImpl(window, viewHelper, 0)
                }).applyAppearance(theme == "dark")
            }
            18 -> {
                val registry = target as CallbackRegistry
                val callback = argument as PendingCallback
                if (!CrashGuard.isCrashing(CallbackRegistry::class.java)) {
                    try {
                        // A copy of the callback list is passed, so changes to registry.callbacks
                        // during dispatch do not affect this pass.
                        registry.dispatch(ArrayList(registry.callbacks), callback)
                    } catch (th: Throwable) {
                        CrashGuard.handle(CallbackRegistry::class.java, th)
                    }
                }
            }

            19 -> {
                val host = target as HostActivity
                val dispatcher = argument as BackDispatcher
                addObserverForBackInvoker(host, dispatcher)
            }

            20 -> {
                val value = (target as ValueSource).getValue()
                (argument as ValueListener).onValue(value)
            }


            21 -> {
                ImageRequest.deliverBitmap(target as ImageRequest, argument as Bitmap)
            }
            22 -> {
                val applicationId = target as String
                val event = argument as TrackedEvent
                if (!CrashGuard.isCrashing(EventForwarder::class.java)) {
                    // Conversion failures are reported against EventForwarder. Send failures are
                    // caught by the inner guard against EventSender and never reach the outer one.
                    try {
                        val events = EventConverter.toEventList(event)
                        if (!CrashGuard.isCrashing(EventSender::class.java)) {
                            try {
                                EventSender.instance.send(EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (th2: Throwable) {
                                CrashGuard.handle(EventSender::class.java, th2)
                            }
                        }
                    } catch (th3: Throwable) {
                        CrashGuard.handle(EventForwarder::class.java, th3)
                    }
                }
            }
            23 -> {
                (target as IntentHandler).handle(argument as Intent?)
            }
            24 -> {
                val completion = argument as TaskCompletion
                val loader = target as ValueLoader
                try {
                    // The completion receives either the loaded value or the caught Exception,
                    // never both; Throwables that are not Exceptions are not caught here.
                    completion.setResult(loader.load())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }

            25 -> {
                val buttonName = target as String?
                val buttonText = argument as String
                // An empty FloatArray is passed as the third argument.
                ButtonEventLogger.logButton(buttonName, buttonText, FloatArray(0))
            }
            26 -> {
                val player = target as PlayerCore
                val update = argument as StateUpdate
                // Each update acknowledges ackCount pending operations, and state is applied only
                // once the count reaches 0. For example, pendingAcks 3 and ackCount 2 leave 1, so
                // this update only records its discontinuity.
                val remainingAcks: Int = player.pendingAcks - update.ackCount
                player.pendingAcks = remainingAcks
                // The discontinuity flag and reason carry over across updates until an update that
                // leaves zero acks consumes them.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val timeline = (update.state as PlaybackState).timeline
                    // When the timeline changes from non-empty to empty, the masking index and
                    // position are reset to -1 and 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The child timelines of the combined timeline are matched by index to
                        // sourceEntries, and checkState fails if the two counts differ.
                        val timelines = Arrays.asList(*(timeline as CombinedTimeline).timelines)
                        Checks.checkState(timelines.size == player.sourceEntries.size)
                        for (i in timelines.indices) {
                            (player.sourceEntries[i] as SourceEntry).timeline = timelines[i] as MediaTimeline
                        }
                    }
                    var positionChanged = true
                    val discontinuityPositionUs: Long
                    if (player.hasPendingDiscontinuity) {
                        val state = update.state as PlaybackState
                        // The position counts as unchanged when the period key matches and the
                        // discontinuity position equals the current position; in that case the
                        // same constant is passed as when no discontinuity is pending.
                        if (state.periodKey.equals(player.playbackState.periodKey) && state.discontinuityPositionUs == player.playbackState.positionUs) {
                            positionChanged = false
                        }
                        discontinuityPositionUs = if (positionChanged) {
                            // For non-ad periods on a non-empty timeline, getPeriod fills
                            // player.period and its windowOffsetUs is added: 2,000,000 µs with an
                            // offset of 500,000 gives 2,500,000 µs. Ad periods keep the raw
                            // position.
                            if (!timeline.isEmpty() && !state.periodKey.isAd()) {
                                val startUs = state.discontinuityPositionUs
                                val uid = state.periodKey.uid
                                val period = player.period
                                timeline.getPeriod(uid, period)
                                startUs + period.windowOffsetUs
                            } else {
                                state.discontinuityPositionUs
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // The flag is cleared before updateState, so the next update starts without a
                    // pending discontinuity.
                    player.hasPendingDiscontinuity = false
                    player.updateState(update.state as PlaybackState, 1, positionChanged, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false)
                }
            }
            27 -> {
                deliverMessage()
            }
            28 -> {
                val runnable = argument as Runnable
                val executor = target as SerialExecutor
                try {
                    // scheduleNext runs in finally, so the executor moves on to its next task even
                    // if this one throws.
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            else -> {
                (target as FontCallback).onFontLoaded(argument as Typeface)
            }
        }
    }

    /**
     * Delivers a message to its target. A player error raised by the target is logged and rethrown as a RuntimeException.
     */
    private fun deliverMessage() {
        val message = argument as QueuedMessage
        try {
            // Entering and leaving the message's monitor makes this thread wait for any other
            // thread that currently holds that lock before the message is handled.
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                // The message is marked processed even when the handler throws.
                message.markProcessed(true)
            }
        } catch (e: PlayerError) {
            Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            // Only PlayerError is logged and wrapped here; other exceptions propagate unwrapped.
            throw RuntimeException(e)
        }
    }

    /**
     * Adds one event to the batch for appKey in the shared event store, then either flushes now or
     * schedules a flush. All of this runs under the EventQueue crash guard.
     */
    private fun persistEvent() {
        val appKey = target as TokenAppKey
        val event = argument as TrackedEvent
        if (!CrashGuard.isCrashing(EventQueue::class.java)) {
            try {
                val store = EventQueue.eventStore
                // The store stays locked while the batch is looked up and appended to; if the
                // store holds no batch for appKey, the event is not added.
                synchronized(store) {
                    val batch = store.getEvents(appKey)
                    if (batch != null) {
                        batch.add(event)
                    }
                }
                // More than 100 stored events trigger an immediate flush unless the flush mode is
                // EXPLICIT_ONLY: with 101 events and any other mode, the flush runs now.
                if (EventSettings.getFlushMode() != FlushMode.EXPLICIT_ONLY && EventQueue.eventStore.getEventCount() > 100) {
                    EventQueue.flush(FlushTrigger.EVENT_THRESHOLD)
                } else if (EventQueue.scheduledFlush == null) {
                    // In the other case, one flush is scheduled for 15 seconds later, and while
                    // scheduledFlush is set, later events do not schedule another.
                    EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                }
            } catch (e: Throwable) {
                CrashGuard.handle(EventQueue::class.java, e)
            }
        }
    }

}
