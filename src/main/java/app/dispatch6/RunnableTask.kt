/*
 * Runs one of many small deferred actions on a payload object, choosing the action by an integer
 * kind so that a single Runnable class can be posted to executors or added as a listener. Each
 * action casts payload to the type it expects, so a mismatched pairing of payload and kind fails
 * with a ClassCastException when the task runs, not when it is built. Most actions forward a
 * single call. The longer ones flush marked values to a store, fold queued input commands into
 * keyboard calls, load an emoji font, and start a delegated worker. Starting a delegate itself
 * creates a kind-24 task as a listener.
 */
package app.dispatch6

import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.camera.CameraHost
import app.candidates.Candidate
import app.candidates.CandidateHost
import app.candidates.DismissibleCandidate
import app.candidates.PopupCandidate
import app.candidates.RefreshableCandidate
import app.capture.CaptureSession
import app.chat.util2.ManagedTask
import app.chat.util2.SurfaceProvider
import app.chat.util2.TypedHolderRef
import app.concurrent.CancellableFuture
import app.concurrent.FutureCompleter
import app.constraints.ConstraintsTracker
import app.coroutines.JobHandle
import app.coroutines.TaskDispatcher
import app.delegate.DelegatingAdapter
import app.dispatch2.DispatchTask
import app.dispatch2.Sample
import app.reaction.ComponentContainer
import app.emoji.MetadataParser
import app.files.FontFiles
import app.flash.CameraController
import app.flash.PlayerHolder
import app.fontload.EmojiFontLoader
import app.frames.ReleasableHolder
import app.futures.CancellationState
import app.holders.ValueBundle
import app.ime.KeyboardController
import app.input.FocusTracker
import app.input.InputCommand
import app.jobs.FailureResult
import app.jobs.RetryResult
import app.jobs.WorkData
import app.post.ui.WorkTags
import app.post.ui.WorkerFactory
import app.keyboard.ControllerRef
import app.layout.MeasuredLayout
import app.listening.ConstraintListening
import app.media.ChildEntry
import app.media.ChildMap
import app.media.ManagedTaskQueue
import app.media.MediaHandle
import app.network.NetworkMonitor
import app.screen.ExecutorSupplier
import app.queue.DispatchQueueHolder
import app.records.MetadataRepository
import app.session.ReferenceHolder
import app.storage2.KeyValueMap
import app.storage2.LayoutParamsHolder
import app.storage2.PromiseCallbackAdapter
import app.sync.Subscription
import app.tasks.ScheduledRunnable
import app.threads.Threads
import app.typeface.TypefaceFactory
import app.ui.util2.SearchTipsConverter
import app.utility.MultiRoleHelper
import app.work.TraceLabels
import app.work.WorkManagerCore
import app.worktags.CombinedHandleListener
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * payload and kind are fixed at construction; running the same instance again repeats the same
 * action on the same payload.
 */
class RunnableTask(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
  override fun run() {
    // Kinds 0 through 28 each map to one action; any other value, including a negative one, falls
    // through to dismissing a popup candidate.
    when (kind) {
      0 -> close()
      1 -> handleLifecycleState()
      2 -> requestCaptureState()
      3 -> dispatchSubscription()
      4 -> cancelJobIfCancelled()
      5 -> handleResult()
      6 -> flushPendingEntries()
      7 -> handleBufferingState()
      8 -> restartIfReady()
      9 -> cancel()
      10 -> refreshCapabilities()
      11 -> processInputCommands()
      12 -> loadEmojiFont()
      13 -> performLayout()
      14 -> handleIndexLoader()
      15 -> closeMedia()
      16 -> handleEvent()
      17 -> setIdleState()
      18 -> releaseHolder()
      19 -> releaseBundleChildren()
      20 -> flushTasks()
      21 -> releaseContainerChildren()
      22 -> submitScheduledTask()
      23 -> delegateToWorker()
      24 -> cancelJob()
      25 -> performHelper()
      26 -> refreshCandidate()
      27 -> updateCandidateHost()
      28 -> dismissCandidate()
      else -> dismissPopupCandidate()
    }
  }

  /**
   * Completes the completer with null and then clears the field, so a second run finds null and
   * does nothing.
   */
  private fun close() {
    val task = payload as ResultConfig
    val completer = task.completer as FutureCompleter?
    if (completer != null) {
      completer.set(null)
      task.completer = null
    }
  }

  private fun handleLifecycleState() {
    (payload as ManagedTask).execute()
  }

  /**
   * The flag is set only when a session exists and its state is neither completed nor already
   * requested; the main-thread check runs only in that case.
   */
  private fun requestCaptureState() {
    val session = ((payload as TypedHolderRef).holder as ComponentContainer).component as CaptureSession?
    if (session != null) {
      val state = session.state
      Threads.checkMainThread()
      if (!state.completed && !state.requested) {
        state.requested = true
      }
    }
  }

  private fun dispatchSubscription() {
    Subscription.dispatch(payload as Subscription)
  }

  /**
   * Nothing happens unless l0 currently holds a CancellationState.
   */
  private fun cancelJobIfCancelled() {
    val worker = payload as CoroutineWorker
    if (worker.l0.value is CancellationState) {
      worker.k0.cancel(null)
    }
  }

  /**
   * The value is taken and unmarked inside one synchronized block on the reference, so two runs
   * with no new mark in between write it only once.
   */
  private fun handleResult() {
    val handler = payload as ReferenceHolder
    val pending = handler.pendingValue as AtomicMarkableReference<String?>
    var changed = false
    var current: String? = null
    synchronized(pending) {
      if (pending.isMarked) {
        current = pending.reference
        pending.set(current, false)
        changed = true
      }
    }
    // The store write happens outside the lock, so code synchronizing on pending is not held up by
    // it.
    if (changed) {
      (handler.store as PromiseCallbackAdapter).writeValue(handler.sessionId as String?, current)
    }
  }

  /**
   * Clears pendingTask first, then copies the marked map and unmarks it while holding the holder's
   * monitor; only the copy is written, together with holder.internal.
   */
  private fun flushPendingEntries() {
    val holder = payload as LayoutParamsHolder
    (holder.pendingTask as AtomicReference<Any?>).set(null)
    var entries: Map<*, *>? = null
    synchronized(holder) {
      val marked = holder.entries as AtomicMarkableReference<KeyValueMap?>
      if (marked.isMarked) {
        // toMap produces a snapshot, so later changes to the live map do not affect this write.
        entries = (marked.reference as KeyValueMap).toMap()
        marked.set(marked.reference, false)
      }
    }
    val snapshot = entries
    if (snapshot != null) {
      val owner = holder.owner as ReferenceHolder
      (owner.store as PromiseCallbackAdapter).writeMap(owner.sessionId as String?, snapshot, holder.internal)
    }
  }

  /**
   * The controller is finished with false only when its state equals 4; every other state is left
   * unchanged.
   */
  private fun handleBufferingState() {
    val state = payload as PlayerHolder
    if (state.controller.state == 4) {
      state.controller.finish(false)
    }
  }

  private fun restartIfReady() {
    val adapter = payload as DelegatingAdapter
    if ((adapter.target as CameraController).state == 9) {
      (adapter.target as CameraController).restart()
    }
  }

  private fun cancel() {
    (payload as CancellableFuture).cancel(true)
  }

  /**
   * If getNetworkCapabilities throws SecurityException, both the assignment and notifyChanged are
   * skipped, so listeners see no change.
   */
  private fun refreshCapabilities() {
    val monitor = payload as NetworkMonitor
    try {
      monitor.capabilities = monitor.connectivityManager.getNetworkCapabilities(monitor.network)
      monitor.notifyChanged()
    } catch (e: SecurityException) {
      // Capabilities stay unchanged when access is denied.
    }
  }

  /**
   * Folds the queue into two flags, where null means no command of that kind was seen. For
   * example, start then hide leaves startInput true and showKeyboard false, while stop then show
   * leaves both false because the show is ignored.
   */
  private fun processInputCommands() {
    val tracker = payload as FocusTracker
    tracker.pendingRequest = null
    var startInput: Boolean? = null
    var showKeyboard: Boolean? = null
    val commands = tracker.commands
    val count = commands.size
    // The last start/stop command wins; keyboard commands after a stop are ignored.
    for (index in 0 until count) {
      val command = commands.content[index] as InputCommand
      when (command.ordinal) {
        0 -> {
          startInput = true
          showKeyboard = true
        }

        1 -> {
          startInput = false
          showKeyboard = false
        }

        2, 3 -> if (startInput != false) {
          showKeyboard = command == InputCommand.ShowKeyboard
        }
      }
    }

    // Every command has already been folded into the flags, so the whole queue is dropped.
    commands.clear()
    val host = tracker.host

    // When input starts, the input method restarts before the keyboard is shown. When it stops,
    // the restart below follows the hide. Only one of the two restarts runs per pass.
    if (startInput == true) {
      ((host.third as Lazy<*>).value as InputMethodManager).restartInput(host.second as View)
    }

    val keyboard = showKeyboard
    if (keyboard != null) {
      if (keyboard) {
        ((host.fourth as ControllerRef).controller as KeyboardController).show()
      } else {
        ((host.fourth as ControllerRef).controller as KeyboardController).hide()
      }
    }

    if (startInput == false) {
      ((host.third as Lazy<*>).value as InputMethodManager).restartInput(host.second as View)
    }
  }

  /**
   * Returns early when no callback is registered. The load itself runs outside the lock, and the
   * callback is read again under the lock before use, so a callback cleared in the meantime is
   * simply not called.
   */
  private fun loadEmojiFont() {
    val loader = payload as EmojiFontLoader
    synchronized(loader.lock) {
      if (loader.callback == null) {
        return
      }
    }
    try {
      val font = loader.fetchFont()
      val resultCode = font.resultCode
      if (resultCode == 2) {
        // Result code 2 only synchronizes on the lock before failing below.
        synchronized(loader.lock) {}
      }
      // Any non-zero code is thrown here and reaches onFailed through the outer catch.
      if (resultCode != 0) {
        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
      }
      // The buildTypeface trace section encloses the createFromFontInfo and MetadataRepo.create
      // sections, and each one is closed in a finally, so a failure still leaves the sections
      // balanced.
      val repository = try {
        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
        val context = loader.context
        val fonts = arrayOf(font)
        Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"))
        val typeface = try {
          TypefaceFactory.impl.createFromFontResults(context, fonts, 0)
        } finally {
          Trace.endSection()
        }
        // A missing mapped file or a null typeface becomes a failure that is reported to the
        // callback.
        val buffer = FontFiles.mapFile(loader.context, font.uri)
        if (buffer == null || typeface == null) {
          throw RuntimeException("Unable to open file.")
        }
        try {
          Trace.beginSection("EmojiCompat.MetadataRepo.create")
          MetadataRepository(typeface, MetadataParser.parse(buffer))
        } finally {
          Trace.endSection()
        }
      } finally {
        Trace.endSection()
      }
      synchronized(loader.lock) {
        loader.callback?.onLoaded(repository)
      }
      // cleanUp runs after success and after failure alike, outside the lock.
      loader.cleanUp()
    } catch (throwable: Throwable) {
      synchronized(loader.lock) {
        loader.callback?.onFailed(throwable)
      }
      loader.cleanUp()
    }
  }

  /**
   * Re-measures at the current width and height with EXACTLY specs and lays out at the current
   * bounds, so the children are redone while the view's own size and position stay the same.
   */
  private fun performLayout() {
    val view: View = payload as MeasuredLayout
    view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
    view.layout(view.left, view.top, view.right, view.bottom)
  }

  private fun handleIndexLoader() {
    (payload as CameraHost).setDidSetInitialIndex(true)
  }

  private fun closeMedia() {
    (payload as MediaHandle).close()
  }

  /**
   * closed is set before drain runs, so drain already sees the queue as closed.
   */
  private fun handleEvent() {
    val queue = payload as ManagedTaskQueue
    queue.closed = true
    queue.drain()
  }

  private fun setIdleState() {
    (payload as SurfaceProvider).resetState()
  }

  private fun releaseHolder() {
    (payload as ReleasableHolder).release()
  }

  /**
   * A null child map means there is nothing to release; otherwise each child is released in the
   * map's iteration order.
   */
  private fun releaseBundleChildren() {
    val children = (payload as ValueBundle).fourth as ChildMap?
    if (children != null) {
      for (child in children.values) {
        (child as ChildEntry).release()
      }
    }
  }

  /**
   * flushRequested is set before drain runs, so drain sees the request.
   */
  private fun flushTasks() {
    val holder = payload as DispatchQueueHolder
    holder.flushRequested = true
    holder.drain()
  }

  /**
   * Same release loop as kind 19, but the map is read from a ComponentContainer's children.
   */
  private fun releaseContainerChildren() {
    val children = (payload as ComponentContainer).children as ChildMap?
    if (children != null) {
      for (child in children.values) {
        (child as ChildEntry).release()
      }
    }
  }

  /**
   * Wraps the sample in a kind-14 ScheduledRunnable and hands it to the sample's executor.
   */
  private fun submitScheduledTask() {
    val sample = payload as Sample
    val task = ScheduledRunnable(sample, 14)
    (sample.executor as SearchTipsConverter).submit(task)
  }

  /**
   * Returns at once if n0 already holds a CancellationState. A missing class name, a null worker
   * from the factory, or a missing work spec each store a FailureResult with empty data and stop.
   */
  private fun delegateToWorker() {
    val worker = payload as ConstraintTrackingWorker
    if (worker.n0.value is CancellationState) {
      return
    }
    // A null class name and an empty one are treated the same.
    val delegateName = worker.Y.b.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
    val log = WorkTags.get()
    if (delegateName.isNullOrEmpty()) {
      log.error(CombinedHandleListener.TAG, "No worker to delegate to.")
      worker.n0.set(FailureResult(WorkData.EMPTY))
      return
    }
    worker.o0 = WorkerFactory.createWorker(worker.X_2, delegateName, worker.k0)
    if (worker.o0 == null) {
      log.debug(CombinedHandleListener.TAG, "No worker to delegate to.")
      worker.n0.set(FailureResult(WorkData.EMPTY))
      return
    }
    val workManager = WorkManagerCore.getInstance(worker.X_2)
    val workSpec = workManager.database.workSpecDao().getWorkSpec(worker.Y.a.toString())
    if (workSpec == null) {
      worker.n0.set(FailureResult(WorkData.EMPTY))
      return
    }
    val constraintsTracker = ConstraintsTracker(workManager.trackers)
    val dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher as TaskDispatcher
    val job = ConstraintListening.listen(constraintsTracker, workSpec, dispatcher, worker)
    // The listener is registered before the constraints check, so the listening job is cancelled
    // through a kind-24 task whichever result n0 ends with, including the retry below.
    worker.n0.addListener(RunnableTask(job, 24), ExecutorSupplier(2))
    // Unmet constraints end with RetryResult rather than failure, and the delegate is never
    // started.
    if (!constraintsTracker.areAllConstraintsMet(workSpec)) {
      log.debug(CombinedHandleListener.TAG, "Constraints not met for delegate $delegateName. Requesting retry.")
      worker.n0.set(RetryResult())
      return
    }
    log.debug(CombinedHandleListener.TAG, "Constraints met for delegate $delegateName")
    try {
      val future = worker.o0!!.startWork()
      future.addListener(DispatchTask(1, worker, future), worker.Y.c)
    } catch (exception: Throwable) {
      val tag = CombinedHandleListener.TAG
      val message = "Delegated worker $delegateName threw exception in startWork."
      // Log.d is called directly so that the exception goes into the log, and only when
      // minimumLevel is DEBUG or lower.
      if (log.minimumLevel <= Log.DEBUG) {
        Log.d(tag, message, exception)
      }
      // m0 is read while holding the l0 lock. When it is set, the exception becomes a retry;
      // otherwise it becomes a failure with empty data.
      synchronized(worker.l0) {
        if (worker.m0) {
          log.debug(tag, "Constraints were unmet, Retrying.")
          worker.n0.set(RetryResult())
        } else {
          worker.n0.set(FailureResult(WorkData.EMPTY))
        }
      }
    }
  }

  /**
   * This is the task that delegateToWorker registers, so it receives the job returned by
   * ConstraintListening.listen.
   */
  private fun cancelJob() {
    (payload as JobHandle).cancel(null)
  }

  private fun performHelper() {
    (payload as MultiRoleHelper).perform()
  }

  private fun refreshCandidate() {
    // The payload is used through the Candidate type for the refresh call.
    val candidate: Candidate = payload as RefreshableCandidate
    candidate.refresh()
  }

  private fun updateCandidateHost() {
    (payload as CandidateHost).update()
  }

  private fun dismissCandidate() {
    // The dismiss call passes false, as kind 29 and later do.
    val candidate: Candidate = payload as DismissibleCandidate
    candidate.dismiss(false)
  }

  /**
   * Also the fallback for every kind outside 0 through 28.
   */
  private fun dismissPopupCandidate() {
    (payload as PopupCandidate).dismiss(false)
  }
}
