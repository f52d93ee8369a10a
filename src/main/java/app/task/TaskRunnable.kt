/*
 * Runs one of many unrelated actions, chosen by taskType, with first and second as that action's
 * two arguments. Each branch casts first and second to the types it expects, so a mismatched pair
 * fails at run time with ClassCastException. Values 0 to 24 each have their own branch, and any
 * other value runs a callable and records its result in a settable task. The branches cover
 * playback analytics events, video surface swaps, camera callback bookkeeping, lazy provider
 * wiring, thread priority and policy setup, and completion of futures.
 */
package app.task

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.view.Surface
import app.callbacks.FutureAdapter
import app.flash.CameraController
import app.camera.CameraSession
import app.camera.CaptureResultListener
import app.camera.CaptureSession
import app.camera.PendingResultListener
import app.cameracore.CameraRequest
import app.cameracore.CameraRequestListener
import app.cameracore.CaptureCallback
import app.cameracore.UseCaseEntry
import app.cameraimpl.ResultListenerSet
import app.codec2.SurfaceHolder
import app.concurrent.Completer
import app.concurrent.FutureResult
import app.dispatch.Platform
import app.dispatch.Step
import app.calls.Listener
import app.dispatch3.PendingHandler
import app.events.EventAction
import app.executor.Dispatcher
import app.flash.MapHolder
import app.flash.MapState
import app.format.FormatHolder
import app.format.FormatUnused
import app.format.FormatUpdate
import app.futures.FutureChains
import app.lazy.LazyCollection
import app.lazy.ObjectConsumer
import app.listeners.ListenerEvent
import app.media.MediaHandler
import app.runtime2.MediaPeriodId
import app.perf.ProcessState
import app.perf.TraceRecord
import app.perf.TraceRecordBuilder
import app.resolve.ResolverTask
import app.runtime.TypedHolder
import app.runtime2.ConditionCheck
import app.sdk.TaskHandler
import app.state.PlayerState
import app.support.ExecutorProvider
import app.support.HandlerPair
import app.threads.SettableTask
import app.threads.ThreadSettings
import app.utility.AppConfigHolder
import com.facebook.react.uimanager.K_2
import com.facebook.react.uimanager.S_2
import com.google.android.gms.internal.measurement.I1_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.ok.intl.WubaMainActivity
import com.ok.rn.carrier.detail.WBRNMapViewManager
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

class TaskRunnable(
    val taskType: Int,  // 识别主逻辑分支与具体类型
    val first: Any?,    // 第一个关键参数
    val second: Any?    // 第二个关键参数
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val pair = this.first as HandlerPair
                val update = this.second as FormatUpdate
                // The empty synchronized block only takes and releases update's monitor, so it
                // waits for any thread holding that lock before the analytics event is sent.
                synchronized(update) {}
                val holder = pair.listener as FormatHolder
                Platform.level
                val analytics = holder.engine.analytics
                // The event time is taken from the analytics tracker's current period, so the
                // event is tagged with whatever period is active when this runs.
                analytics.sendEvent(
                    analytics.createEventTime(analytics.periodTracker.currentPeriod as MediaPeriodId),
                    1013,
                    EventAction(24)
                )
            }

            1 -> {
                val loading = this.second as PlaybackEvent
                // The handler is read through a safe call, so when the dispatcher has no handler
                // nothing is posted and the event is dropped.
                val pair = ((this.first as S_2).Y as LoginViewModel).eventDispatcher
                (pair.handler as Handler?)?.post(
                    ImageItem(
                        pair,
                        loading,
                        3
                    )
                )
            }

            2 -> {
                val instance: AppConfigHolder = this.first as AppConfigHolder
                val context: Context? = this.second as Context?
                if (instance.prefs == null && context != null) {
                    instance.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            3 -> {
                AppStartTrace.B0
                (this.first as AppStartTrace).Y.c(
                    (this.second as TraceRecordBuilder).build() as TraceRecord,
                    ProcessState.FOREGROUND_BACKGROUND
                )
            }

            4 -> {
                val command = this.first as Runnable
                val dispatcher = this.second as Dispatcher
                // The finally block makes the dispatcher schedule its next command even if this
                // one throws, so the queue keeps moving; the exception still propagates out of
                // run.
                try {
                    command.run()
                } finally {
                    dispatcher.scheduleNext()
                }
            }

            5 -> {
                (this.first as Step).accept(this.second)
            }

            6 -> {
                (this.first as MediaHandler).handle(this.second as ConditionCheck)
            }

            7 -> {
                WBRNMapViewManager.bind(this.first as K_2, this.second as WBRNMapViewManager)
            }

            8 -> {
                // The task handler's container is brought to the front first, and then the handler
                // is removed from its parent.
                val taskHandler = (this.first as TypedHolder).value as TaskHandler
                taskHandler.getContainer()
                    .bringToFront()
                WubaMainActivity.defaultFlags
                taskHandler.removeFromParent()
            }

            9 -> {
                // MapHolder carries the two values that are passed to MapState.update in order.
                val mapHolder = this.second as MapHolder
                (this.first as MapState).update(mapHolder.first, mapHolder.second)
            }

            10 -> {
                Platform.level
                val engine = ((this.first as I1_2).Y as FormatHolder).engine
                val playerState = this.second as PlayerState
                // The new player state is stored on the engine before the event carrying it is
                // queued.
                engine.playerState = playerState
                engine.listeners.queueEvent(25, FormatUnused(playerState))
            }

            11 -> {
                val update = this.second as FormatUpdate
                synchronized(update) {}
                val holder = (this.first as I1_2).Y as FormatHolder
                Platform.level
                val analytics = holder.engine.analytics
                // One event time is built and reused both as the sendEvent timestamp and inside
                // the ListenerEvent, so the two cannot differ.
                val eventTime = analytics.createEventTime(analytics.periodTracker.currentPeriod as MediaPeriodId)
                analytics.sendEvent(eventTime, 1020, ListenerEvent(eventTime, update, 22))
            }

            12 -> {
                val surfaceHolder = this.first as SurfaceHolder
                val oldSurfaceTexture = surfaceHolder.surfaceTexture
                val oldSurface = surfaceHolder.surface

                val newSurfaceTexture = this.second as SurfaceTexture
                val newSurface = Surface(newSurfaceTexture)

                // The new texture and surface are installed on the holder and pushed to every
                // listener engine before the old ones are released, so engines are switched first.
                surfaceHolder.surfaceTexture = newSurfaceTexture
                surfaceHolder.surface = newSurface

                // 同步所有渲染层
                for (holder in (surfaceHolder.listeners as CopyOnWriteArrayList<FormatHolder>)) {
                    // 直接把新生成的 newSurface 灌给底层播放器
                    holder.engine.setVideoSurface(newSurface)
                }

                // On the first swap the old texture and surface may be null; the safe calls skip
                // release in that case.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }

            13 -> {
                val controller = this.first as CameraController
                // A fresh request id is taken from the controller, and the ResolverTask's future
                // outcome is copied into the given Completer on a direct executor.
                val requestId = controller.nextRequestId()
                FutureChains.propagate(
                    true,
                    FutureAdapter.create(ResolverTask(controller, requestId)),
                    this.second as Completer,
                    ExecutorProvider.direct()
                )
            }

            14 -> {
                // The callback is removed from both the callback set and the executor map, keeping
                // the two collections in step.
                val pausedObjects = (this.first as CameraController).callbackRegistry
                val key = this.second as CaptureCallback
                (pausedObjects.callbacks as HashSet<Any?>).remove(key)
                (pausedObjects.executors as ArrayMap<Any?, Any?>).remove(key)
            }

            // Each listener gets the capture result; those returning true are done and are
            // removed.
            15 -> {
                val responder = this.first as ResultListenerSet
                val completed = HashSet<CaptureResultListener>()
                for (activityCallback in responder.listeners as HashSet<CaptureResultListener>)
                    if (activityCallback.onCaptureResult(this.second as TotalCaptureResult)) completed.add(
                        activityCallback
                    )
                // Removal happens after the loop, because removing from the HashSet while
                // iterating it would throw ConcurrentModificationException.
                if (!completed.isEmpty()) {
                    (responder.listeners as HashSet<CaptureResultListener>).removeAll(completed)
                }
            }

            // The surface is released before the SurfaceTexture it was built on.
            16 -> {
                (this.first as Surface).release()
                (this.second as SurfaceTexture).release()
            }

            17 -> {
                val oplist = this.first as CameraSession
                val surface = oplist.useCaseState
                val callback = this.second as Completer

                // With no current use case state the completer gets false; otherwise it gets
                // whether the registry reports that state's id as attached.
                if (surface == null) callback.set(false)
                else {
                    val config: String = CameraSession.idOf(surface)
                    callback.set(
                        oplist.useCaseRegistry.isAttached(config)
                    )
                }
            }

            18 -> {
                val oplist = this.first as CameraSession
                val cameraId = this.second as String

                oplist.log("Use case ${cameraId} INACTIVE", null)

                // An inactive entry is kept while it is still attached and is dropped only when it
                // is neither active nor attached; updateState runs even when the id is unknown.
                val cameraMap = oplist.useCaseRegistry.entries as LinkedHashMap<String, UseCaseEntry>
                if (cameraMap.containsKey(cameraId)) {
                    val entry = cameraMap[cameraId]!!
                    entry.active = false
                    if (!entry.attached) {
                        cameraMap.remove(cameraId)
                    }
                }
                oplist.updateState()
            }

            19 -> {
                (this.first as CameraRequestListener).onRequest(this.second as CameraRequest)
            }

            20 -> {
                val listener = this.second as PendingResultListener
                ((this.first as CameraController).resultListeners.listeners as HashSet<Any?>).remove(listener)
            }

            21 -> {
                (this.first as CaptureSession).finish(this.second as Completer)
            }

            22 -> {
                val responder = this.first as ObjectConsumer
                val newTransforms = this.second as Listener
                // provide() is allowed once: any state other than EMPTY means a value was already
                // supplied.
                if (responder.state != ObjectConsumer.EMPTY)
                    throw IllegalStateException("provide() can be called only once.")
                val pending: PendingHandler?
                synchronized(responder) {
                    pending = responder.pending
                    responder.pending = null
                    responder.state = newTransforms
                }
                // Delivery happens outside the lock; if no pending handler was stored, the !!
                // throws NullPointerException.
                pending!!.deliver(newTransforms)
            }

            23 -> {
                val responder = this.first as LazyCollection
                val newTransforms = this.second as Listener
                // Before values exist, the provider itself is queued; once values exist, its value
                // is fetched at once with get() and added.
                synchronized(responder) {
                    val values = responder.values
                    if (values == null)
                        responder.providers.add(newTransforms)
                    else
                        values.add(newTransforms.get())
                }
            }

            24 -> {
                val runnable = this.first as ThreadSettings
                // Priority and, when present, the StrictMode policy are applied to the current
                // thread before the wrapped runnable runs; a null policy leaves the existing
                // policy in place.
                Process.setThreadPriority(runnable.priority)
                val policy = runnable.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (this.second as Runnable).run()
            }

            else -> {
                // Fallback for any taskType not matched above: first must be a Callable and second
                // a holder of a SettableTask.
                val callable = this.first as Callable<*>
                val result: FutureResult = (this.second as TypedHolder).value as SettableTask
                try {
                    // A value returned by the callable settles the task; any Exception is recorded
                    // with setException instead of escaping run, while other Throwables still
                    // propagate.
                    result.set(callable.call())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
        }
    }
}
