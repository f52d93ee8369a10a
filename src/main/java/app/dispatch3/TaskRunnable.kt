/*
 * Bundles many unrelated small jobs into one Runnable: the constructor stores an integer kind and
 * three untyped slots, and run() branches on kind, casts the slots to the types that branch
 * expects, and performs the job. Callers must pair each kind with slot values of the matching
 * types, because every branch casts without checking and a mismatch fails only when run executes,
 * not when the object is built. Instances share no state; each branch touches only the objects
 * passed in through its slots. Any kind other than 0 to 27 falls through to the final branch,
 * which reports a prepared surface.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.F0_2
import androidx.fragment.app.n_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.y0_2
import androidx.lifecycle.B_2
import androidx.lifecycle.D_2
import app.checks.Assertions
import app.dispatch2.ConsumerAdapter
import app.proto.CallbackLambda
import app.proto.ProtoItem
import app.proto.ProtoMessage
import app.proto.ProtoPayload
import com.google.common.util.concurrent.v_2
import com.google.firebase.perf.session.SessionManager
import com.reactnativepagerview.PagerViewViewManager
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the three values captured at construction.
 */
class TaskRunnable : Runnable {

    // Discriminator
    @JvmField
    val kind: Int

    // Generic slots — interpretation depends on kind
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?
    @JvmField
    val extra: Any?

    constructor(target: Any?, payload: Any?, extra: Any?, kind: Int) {
        // The slots are stored exactly as given, with no validation, so a wrong type or an
        // unexpected null surfaces only inside run.
        this.kind = kind
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The return statements in some branches only end run early; they have the same effect as
        // reaching the end of the when.
        when (kind) {
            0 -> {
                // Logs the finished request, then removes its future from the request list; remove
                // drops only the first equal element and leaves the list unchanged if the future
                // is absent.
                val safeRequest = target as SafeRequest
                val listener = payload as RequestListener?
                val future = extra as v_2?
                Log.d(
                    "RequestMonitor",
                    "RequestListener $listener done $safeRequest"
                )
                (safeRequest.requests as MutableList<Any?>).remove(future)
            }
            1 -> {
                val key = payload as String?
                val value = extra as String?
                val controller = (target as app.crashlog.CrashReporter).controller
                // An IllegalArgumentException from setting the key is either rethrown or logged
                // and ignored, so a bad key never reaches the metadata.
                try {
                    (controller.userMetadata.customKeys as app.crashmeta.CustomKeys).setCustomKey(key, value)
                } catch (e: IllegalArgumentException) {
                    val context: Context? = controller.context
                    // Rethrow only when the app is debuggable (ApplicationInfo flag 2)
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e(
                        "FirebaseCrashlytics",
                        "Attempting to set custom attribute with null key, ignoring.",
                        null
                    )
                }
            }
            2 -> {
                // i is called only when a previous value exists, then f is always called with
                // extra, even when extra is null.
                val liveData: B_2 = (target as app.format.ImageItem).liveData as D_2
                val previousObserver = payload as app.format.EditProfileViewModel?
                if (previousObserver != null) {
                    liveData.i(previousObserver)
                }
                liveData.f(extra as app.format.EditProfileViewModel?)
                return
            }
            3 -> {
                val pool = target as app.startup.ImageItem
                val future = payload as app.runtime3.BitmapStore
                val queuedTask = extra as app.startup.Event
                var runAgain = true
                try {
                    // get blocks until the future finishes; if it is interrupted or fails,
                    // runAgain keeps its default of true, so listeners are told to reschedule.
                    runAgain = future.get() as Boolean
                } catch (_e: InterruptedException) {
                } catch (_e: ExecutionException) {
                }
                synchronized(pool.lock) {
                    var result = app.ui.ChatComposeUtils.toSearchResult(queuedTask.payload)
                    val name = result.name
                    // Identity comparison removes the entry only if it is still this exact task;
                    // if a newer task was queued under the same name, for example a second "sync"
                    // after the first was submitted, that newer one stays registered.
                    if (pool.findTask(name) === queuedTask) {
                        pool.removeTask(name)
                    }
                    app.post.ui.WorkTags.logger().log(
                        app.startup.ImageItem.TAG,
                        app.startup.ImageItem::class.java.simpleName + " " + name + " executed; reschedule = " + runAgain
                    )
                    // Listeners are notified while pool.lock is still held, so every listener sees
                    // the task already removed.
                    for (listener in pool.listeners as ArrayList<app.startup.TaskListener>) {
                        listener.onStatus(result, runAgain)
                    }
                }
                return
            }
            4 -> {
                // EmojiCompat font init
                val cb = target as app.emoji.UpdateCityContinuation
                val notifier = payload as app.chat.compose.AppUtils
                val loadingExecutor = extra as ThreadPoolExecutor
                try {
                    // Resolves the font provider from the callback's font name and fails fast with
                    // a RuntimeException when none exists, which the catch below turns into a
                    // reported failure.
                    val fontName = app.flash.AppUtils.findFontProvider(cb.fontName)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = fontName.loader as app.emoji.FontLoader
                    // The executor is assigned under the loader's own lock before load starts, so
                    // the loader reads the same executor the callback is given.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = loadingExecutor
                    }
                    (fontName.loader as app.emoji.MetadataLoader).load(
                        app.emoji.FontCallback(notifier, loadingExecutor)
                    )
                } catch (e: Throwable) {
                    // On any failure the notifier is told first and the loading executor is then
                    // shut down, so no further work is accepted for this load.
                    notifier.onFailure(e)
                    loadingExecutor.shutdown()
                }

            }
            5 -> {
                val callback = extra as app.camera.CameraListener
                PagerViewViewManager.a(
                    target as app.maps.MapPageDataSource,
                    payload as PagerViewViewManager,
                    callback
                )
            }
            6 -> {
                val queue = target as app.tasks2.TaskQueue
                val dispatch = payload as Runnable
                val unlock = extra as Runnable
                // Exactly one of the two runnables runs: dispatch when the queue is ready,
                // otherwise unlock.
                if (queue.ready) dispatch.run() else unlock.run()
            }
            7 -> {
                val adapter = target as app.storage2.PromiseCallbackAdapter
                val config = payload as app.tasks2.ResultConfig?
                val entryOne = extra as Map.Entry<*, *>?
                adapter.dispatch(config, entryOne)
            }
            8 -> {
                val queue = target as app.tasks3.BatchQueue
                // Same rule as kind 6: dispatch runs only when the queue is ready; otherwise
                // unlock runs instead.
                val dispatch = payload as Runnable
                val unlock = extra as Runnable
                if (queue.ready) dispatch.run() else unlock.run()
            }
            9 -> {
                val viewImpl = (target as app.animation.listeners.SurfaceViewProvider).impl
                // prepare runs before cancelled is read, so the flag is checked in the state
                // prepare leaves behind.
                viewImpl.prepare()
                val cancelled = viewImpl.cancelled
                val request = payload as app.chat.util2.SurfaceRequest
                if (cancelled) {
                    // The flag is cleared so the next request is not also rejected, and the
                    // rejected request is released and its completer completed with null.
                    viewImpl.cancelled = false
                    request.release()
                    request.completer.complete(null)
                } else {
                    viewImpl.surfaceRequest = request
                    viewImpl.callback = extra as app.graphics.ResultCallback?
                    val size = request.size
                    viewImpl.surfaceSize = size
                    viewImpl.pending = false
                    // When no surface is ready yet, the holder is asked for a surface of the
                    // requested size, for example 1920 by 1080, and the stored request waits for
                    // that surface to be created.
                    if (!viewImpl.isSurfaceReady()) {
                        app.logging.Logger2.info(
                            "SurfaceViewImpl", "Wait for new Surface creation."
                        )
                        viewImpl.host.surfaceView.holder.setFixedSize(
                            size.width, size.height
                        )
                    }
                }
            }
            10 -> {
                val realCall = (target as app.core.ResourceBridge).secondary as app.net.NetCall
                // Cancellation is checked when the result is delivered, so a call canceled after
                // its response arrived still reports an IOException with the text "Canceled"
                // instead of the response.
                val canceled = realCall.delegate.isCanceled()
                val responder = payload as app.net.NetCallback
                if (canceled) {
                    responder.onFailure(realCall, IOException("Canceled"))
                } else {
                    responder.onResponse(realCall, extra as app.net.NetResponse?)
                }
            }
            11 -> {
                val realCall = (target as app.core.ResourceBridge).secondary as app.net.NetCall
                val responder = payload as app.net.NetCallback
                // The throwable is passed through as is, including null.
                val t = extra as Throwable?
                responder.onFailure(realCall, t)
            }
            12 -> {
                val container = target as ViewGroup
                val flag = extra as androidx.fragment.app.f_2
                // The container's transition for the payload view ends first, and only then is
                // flag handed on through the c chain.
                container.endViewTransition(payload as View?)
                flag.c.a.c(flag)
            }
            13 -> {
                val fragment = extra as n_2
                val inFragment = (target as F0_2).c
                val outFragment = (payload as F0_2).c
                // Read for its side effects only; the value is not used
                val transitionImpl: y0_2 = t0_2.a
                // When o on extra is true, the callback is read from payload's c; otherwise from
                // target's c. The returned value is not kept.
                if (fragment.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            14 -> {
                val syncHost = target as app.ui.ImageItem
                val rootSurfaceControl = (payload as SurfaceView).rootSurfaceControl
                // Nothing happens when the SurfaceView has no root surface control.
                if (rootSurfaceControl != null) {
                    val surfaceRecord = app.sync.SyncFactory.create()
                    syncHost.syncGroup = surfaceRecord
                    // The root surface control must join the new sync group before the deferred
                    // action runs; the assertion fails if add reports false.
                    Assertions.assertTrue(surfaceRecord.add(
                        rootSurfaceControl,
                        ConsumerAdapter(17)
                    ))
                    val preDispatchAction = extra as app.render.DeferredAction
                    preDispatchAction.run()
                    // A freshly created transaction is applied on the root surface control after
                    // the deferred action, so whatever that action changed is applied with it.
                    app.ui.lambda.SurfaceHelper.applyTransaction(
                        rootSurfaceControl,
                        app.graphics2.Transactions.create()
                    )
                }
            }
            15 -> {
                val condition = extra as Condition
                val lock: Lock = target as ReentrantLock
                val done = payload as Ref.BooleanRef
                // done is read and written only while holding the lock, and condition must belong
                // to this lock, because signal requires the lock to be held.
                lock.lock()
                try {
                    var drawn = done.element
                    // Only the first run flips done and signals; later runs see true and do
                    // nothing, so one waiter is woken at most once.
                    if (!drawn) {
                        done.element = true
                        condition.signal()
                    }
                } finally {
                    lock.unlock()
                }
                return
            }
            16 -> {
                var intent = payload as Intent?
                var dbResult = extra as app.dispatch.UpdateCityContinuation
                var cls2 = target as app.utility.ImageItem
                try {
                    // The completion is signalled in finally, so it happens even when handle
                    // throws, and the exception still propagates.
                    cls2.handle(intent)
                } finally {
                    dbResult.complete(null)
                }
            }
            17 -> {
                val holder = (target as app.dispatch4.ProviderHolder).collector
                val fragments = (payload as collections.ListHolder).getItems()
                val frag_view = holder.view
                val clock = holder.input
                clock.fragments = collections.EditProfileViewModel.of(fragments)
                // Only a non-empty list updates periods and period; with items [p0, p1], periods
                // becomes p0 and period becomes extra, while an empty list leaves both unchanged.
                if (!fragments.isEmpty()) {
                    clock.periods = fragments.get(0) as app.runtime2.MediaPeriodId?
                    clock.period = extra as app.runtime2.MediaPeriodId
                }
                // registryResult is created only once, the first time it is found null; later runs
                // reuse it.
                if ((clock.registryResult as app.runtime2.MediaPeriodId?) == null) {
                    clock.registryResult = app.sdk.MessageDaoTask.create(
                        frag_view,
                        clock.fragments as collections.EditProfileViewModel?,
                        clock.periods as app.runtime2.MediaPeriodId?,
                        clock.currentState as app.chord.TimelineState?
                    )
                }
                clock.load(
                    (frag_view as app.format.PlayerImpl).currentFrame()
                )
            }
            18 -> {
                val collector = (target as app.dispatch4.EditProfileViewModel).player.collector as app.playback.EventCollector
                // The pair's first value is cast to Int? and its second to a period id, so either
                // may be null.
                val pair = payload as Pair<*, *>
                collector.onPeriodEvent(
                    pair.first as Int?,
                    pair.second as app.runtime2.MediaPeriodId?,
                    extra as app.player.layout.ContentRenderer?
                )
            }
            19 -> {
                val ev = extra as app.perf.SessionListener
                SessionManager.b(target as SessionManager, payload as Context, ev)
            }
            20 -> {
                var dao = target as app.proto2.ImageItem
                // Kinds 20, 21 and 22 differ only in which single field is set on a new message
                // before it is sent; copyOnWrite is called before instance is written directly, as
                // the builder's own setters would do.
                var protoMessage = ProtoMessage.newBuilder()
                protoMessage.copyOnWrite()
                ProtoMessage.setProfile(
                    protoMessage.instance as ProtoMessage,
                    payload as app.proto.ProfileViewModel?
                )
                dao.send(protoMessage, extra as CallbackLambda?)
                return
            }
            21 -> {
                var dao = target as app.proto2.ImageItem
                var protoMessage = ProtoMessage.newBuilder()
                protoMessage.copyOnWrite()
                ProtoMessage.setPayload(
                    protoMessage.instance as ProtoMessage,
                    payload as ProtoPayload?
                )
                dao.send(protoMessage, extra as CallbackLambda?)
                return
            }
            22 -> {
                var dao = target as app.proto2.ImageItem
                var protoMessage = ProtoMessage.newBuilder()
                protoMessage.copyOnWrite()
                ProtoMessage.setItem(
                    protoMessage.instance as ProtoMessage,
                    payload as ProtoItem?
                )
                dao.send(protoMessage, extra as CallbackLambda?)
                return
            }
            23 -> {
                // Logs a personalization assignment once per changed choice
                var mgr = target as app.experiments.ExperimentHost
                var campaign = payload as String?
                var currentChoiceStore = extra as app.choices.ChoiceStore
                val container = mgr.container
                var analytics = (container.analyticsManager as app.inject.LazyProvider).get() as app.analytics.AnalyticsProvider?
                if (analytics == null) return
                var fp = currentChoiceStore.arms
                if (fp.length() < 1) return
                val vals = currentChoiceStore.values
                if (vals.length() < 1) return
                val arm = fp.optJSONObject(campaign)
                if (arm == null) return
                var choiceId = arm.optString("choiceId")
                if (choiceId.isEmpty()) return
                val stored = container.assignments as MutableMap<Any?, Any?>
                // The check and the update happen together under the map's lock, so the same
                // choice is logged once. For example, choice "42" for a campaign logs, a repeat of
                // "42" logs nothing, and a later "43" logs again.
                synchronized(stored) {
                    if (choiceId == (container.assignments as MutableMap<Any?, Any?>).get(campaign)) return
                    (container.assignments as MutableMap<Any?, Any?>).put(campaign, choiceId)
                }
                val params = Bundle()
                params.putString("arm_key", campaign)
                params.putString("arm_value", vals.optString(campaign))
                params.putString("personalization_id", arm.optString("personalizationId"))
                // A missing armIndex is recorded as -1, while missing string fields are recorded
                // as empty strings by optString.
                params.putInt("arm_index", arm.optInt("armIndex", -1))
                params.putString("group", arm.optString("group"))
                val logger = analytics as app.analytics.AnalyticsLogger
                // The assignment event is logged first, then the exposure event carrying the
                // choice id; both are sent outside the lock.
                logger.logEvent("fp", "personalization_assignment", params)
                val exposureParams = Bundle()
                exposureParams.putString("_fpid", choiceId)
                logger.logEvent("fp", "_fpc", exposureParams)
            }
            24 -> {
                val listeners = (target as app.flash.FetchStateContinuation).listeners
                val registered = listeners.set as HashSet<Any?>
                var dest = extra as app.format.LifecycleListener?
                registered.add(dest)
                (listeners.executors as ArrayMap<Any?, Any?>).put(dest, payload as Executor?)
            }
            25 -> {
                // Camera2CapturePipeline$ScreenFlashTask.preCapture
                val screenFlashTask = target as app.flash.StatusFlags
                app.logging.Logger2.info(
                    "Camera2CapturePipeline",
                    "ScreenFlashTask#preCapture: invoking applyScreenFlashUi"
                )
                val preCaptureTimeMillis = System.currentTimeMillis()
                // The deadline is three seconds after now; a preCapture at 10,000 ms gives 13,000
                // ms.
                val timeToCompleteMillis = TimeUnit.SECONDS.toMillis(3) + preCaptureTimeMillis
                // The flash UI is read from the AtomicReference at run time, so it reflects the
                // latest value set and may be null.
                val flashUi = ((payload) as
                        AtomicReference<app.camera2.FlashUi?>).get()
                screenFlashTask.screenFlash.applyScreenFlashUi(
                    timeToCompleteMillis, flashUi
                )

                val completer = extra as app.camera2.CompletionHandle
                // The completer is completed right after applyScreenFlashUi returns, without
                // waiting for the UI to finish.
                completer.complete(null)

            }
            26 -> {
                var impl = target as app.wear.WearMessenger
                var msg = payload as app.wear.WearRequest
                val constant = extra as Bundle?
                try {
                    // A successful process is followed by sendResult with the bundle and no error;
                    // a ChatException leads to sendResult with a null bundle and the exception.
                    impl.process(msg, constant)
                    impl.sendResult(msg, constant, null)
                } catch (e: app.chat.ChatException) {
                    impl.sendResult(msg, null, e)
                }
            }
            27 -> {
                var callback = target as app.wear.WearHandler
                var messageEvent = payload as app.wear.WearRequest
                var dropboxResult = extra as Bundle?
                try {
                    // Errors of type ChatViewModel are reported with their code, message and
                    // details, where String.valueOf turns null details into the text "null"; any
                    // other ChatException is reported with its message and null code and details.
                    callback.process(messageEvent, dropboxResult)
                    callback.deliverResult(messageEvent, dropboxResult)
                } catch (e: app.chat.ChatViewModel) {
                    val error = e.error
                    callback.sendError(messageEvent, error.code, error.message(), java.lang.String.valueOf(error.details))
                } catch (e: app.chat.ChatException) {
                    callback.sendError(messageEvent, null, e.message, null)
                }
            }

            else -> {
                // Every kind not matched above lands here and reports the prepared surface to the
                // outer object's listener; the session and surface may be null.
                val outer = target as app.surface.ImageItem
                val builder = payload as CameraCaptureSession?
                val surface = extra as Surface?
                outer.listener.onSurfacePrepared(builder, surface)
            }
        }
    }
}
