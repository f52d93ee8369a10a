/*
 * Runs one of many small, unrelated jobs through a single Runnable, choosing the job by the
 * integer kind fixed at construction. Each constructor stores the kind and usually the payload,
 * and run() casts the payload to the type that kind's branch expects, so a payload of the wrong
 * type fails with ClassCastException when the job runs. Any kind without its own case, including
 * negative values, falls into the default branch. Kinds 7, 15, 16 and 23 hand their work to
 * private helpers, and kind 7 drains a shared queue whose state flag and lock are shared with
 * every dispatcher that holds the same UploadState.
 */
package app.tasks;

import app.post.ui.ProfileViewModel;

import app.storage2.PromiseCallbackAdapter;

import app.screen.CancellableRunnable;
import app.screen.UploadState;

import app.settings.AccountSettingsViewModel;

import app.media.AppContext;
import app.media.AppMetadata;
import app.media.BackgroundEvent;
import app.media.BitmapStore;
import app.media.CallPreconditions;
import app.media.ChatViewModel;
import app.media.ClientCallState;
import app.media.ConfigStore;
import app.media.CookieStore;
import app.media.EngagementTimer;
import app.media.EngagementTracker;
import app.media.EventProcessor;
import app.media.LayoutState;
import app.media.LifecycleTracker;
import app.media.PersistedState;
import app.media.RemoteCall;
import app.media.RemoteService;
import app.media.ScreenViewModel;
import app.media.ServiceConnector;
import app.media.ServiceOptions;
import app.media.ServiceRequest;
import app.media.ServiceTask;
import app.media.SessionTracker;
import app.media.SplashViewModel;
import app.media.UploadScheduler;

import app.dispatch.CancelListenerEntry;
import com.google.android.gms.tasks.OnCanceledListener;
import app.dispatch.ResultSource;

import app.core.Responder;

import app.frames.ChoreographerQueue;
import app.frames.FrameCallbackAdapter;
import app.frames.FrameCallbackHolder;
import app.frames.UiThreadAction;

import app.dispatch8.BatchRunnable;

import app.logging.Logger2;

import app.client.ApiClient;
import app.connection.ApiConnection;
import app.connection.SignInOperation;
import app.debug.DebugLog;
import app.deferred.DeferredAction;
import app.drawer.DrawerDragCallback;
import app.drawer.DrawerLayoutParams;
import app.drawer.DrawerView;
import app.lookup.Services;
import app.core.util.ServiceHolder;
import app.mounting.MountedView;
import app.mounting.SurfaceMounter;
import app.network.ConnectivityMonitor;
import app.power.WakeLockHolder;
import com.google.android.gms.common.ConnectionResult;
import app.sheet.UiState;
import app.support.ChoreographerHolder;
import app.support.ConnectionTask;
import app.util.Preconditions;
import app.web.CookieManagerProvider;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import androidx.lifecycle.B_2;
import androidx.work.Worker;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.z0_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.v_2;
import com.swmansion.reanimated.AndroidUIScheduler;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch of run(); final, so one instance always performs the same job.
     */
    public final int kind;
    /**
     * Not final. The one-argument constructor leaves it null, and every branch of run() reads it,
     * so it must be assigned before run() is called.
     */
    public Object payload;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Only Errors reach this catch, because drainQueue logs RuntimeExceptions itself. Setting
     * state back to 1 under the queue lock matters: left at 4, every later drain would see state 4
     * and return at once, and the queue would stall for good.
     */
    private final void runSafely() {
        try {
            drainQueue();
            return;
        } catch (Error e) {
            synchronized (((UploadState) this.payload).queue) {
                ((UploadState) this.payload).state = 1;
            }
            throw e;
        }
    }

    /**
     * Everything runs under the wake lock's own monitor, so the check and the release cannot
     * interleave with other users of that lock. Expired holds are dropped first. If the lock is
     * still held after that, count is forced to 1, so the single release() call that follows drops
     * it completely.
     */
    private final void releaseTimedOutWakeLock() {
        WakeLockHolder wakeLock = (WakeLockHolder) this.payload;
        Object obj = wakeLock.lock;
        synchronized (obj) {
            if (wakeLock.isHeld()) {
                String tag = String.valueOf(wakeLock.tag);
                Log.e("WakeLock", tag.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.releaseExpired();
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1;
                    wakeLock.release();
                }
            }
        }
    }

    /**
     * The listener is read and invoked while entry.lock is held; a null listener makes this a
     * no-op.
     */
    private final void notifyCanceled() {
        CancelListenerEntry entry = (CancelListenerEntry) this.payload;
        synchronized (entry.lock) {
            OnCanceledListener listener = (OnCanceledListener) entry.listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }

    /**
     * Only the read-and-reset of f happens under lock a. The call to j comes after the lock is
     * released, so j runs without holding a, and another thread can store a new pending value
     * while the old one is being delivered.
     */
    private final void resetAndDispatch() {
        Object pending;
        // Take the pending value and reset it under the lock, then deliver it.
        synchronized (((B_2) this.payload).a) {
            pending = ((B_2) this.payload).f;
            ((B_2) this.payload).f = B_2.k;
        }
        ((B_2) this.payload).j(pending);
    }

    /**
     * The first pass, under the queue lock, either returns at once because state is 4 or claims
     * the queue by setting state to 4 and counting the run. Tasks are polled one at a time under
     * the lock but run outside it, so producers can keep enqueuing. When a poll returns null,
     * state goes back to 1 in the same locked block, so a producer that enqueues afterwards sees
     * state 1. Example: two queued tasks give runCount+1, both tasks run, the third poll returns
     * null and state becomes 1.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((UploadState) this.payload).queue) {
                    if (!started) {
                        UploadState uploadState = (UploadState) this.payload;
                        // Another worker is already draining the queue.
                        if (uploadState.state == 4) {
                            return;
                        }
                        uploadState.runCount += 1L;
                        uploadState.state = 4;
                        started = true;
                    }
                    runnable = (Runnable) ((UploadState) this.payload).queue.poll();
                    if (runnable == null) {
                        ((UploadState) this.payload).state = 1;
                        return;
                    }
                }
                // Clear the interrupt flag before each task; it is restored in finally.
                interrupted |= Thread.interrupted();
                try {
                    // A RuntimeException from one task is logged and the loop moves on to the next
                    // task. An Error leaves the loop and is handled by runSafely.
                    runnable.run();
                } catch (RuntimeException e) {
                    Logger2.log("SequentialExecutor",
                            "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            // Restores an interrupt that was cleared before any task, so callers up the stack
            // still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ImageItem) this.payload).setDragState(0);
                return;
            // Perform runs only while done is false, so running this after the action has
            // completed does nothing.
            case 1: {
                DeferredAction action = (DeferredAction) this.payload;
                if (!action.done) {
                    action.perform();
                }
                return;
            }
            // Whether f() returns or throws, the outcome goes to k0: the value through i, any
            // Throwable through j.
            case 2: {
                Worker worker = (Worker) this.payload;
                try {
                    ProfileViewModel result = worker.f();
                    worker.k0.i(result);
                } catch (Throwable t) {
                    worker.k0.j(t);
                }
                return;
            }
            case 3:
                FabricUIManager.f((FabricUIManager) this.payload).g();
                return;
            // Releases every mounted view, then records the former keys as stoppedTags before
            // viewsByTag is nulled. That order matters, because reading keySet after the null
            // assignment would throw.
            case 4: {
                SurfaceMounter surface = (SurfaceMounter) this.payload;
                for (MountedView next : (Collection<MountedView>) surface.viewsByTag.values()) {
                    SurfaceMounter.releaseView(next);
                }
                surface.stoppedTags = ((AbstractMap) surface.viewsByTag).keySet();
                surface.viewsByTag = null;
                surface.responderHandler = null;
                surface.rootViewManager = null;
                surface.mountItemExecutor = null;
                surface.pendingAttachments.clear();
                // With view recycling on, a BatchRunnable built from the current managers and this
                // surfaceId must run on the UI thread. It runs inline when already on that thread
                // and is posted there otherwise.
                if (ReactFeatureFlags.enableViewRecycling) {
                    z0_2 registry = surface.viewManagerRegistry;
                    int surfaceId = surface.surfaceId;
                    ArrayList managers;
                    synchronized (registry) {
                        Collection values = app.dispatch8.X.values();
                        managers = new ArrayList<>(values);
                    }
                    BatchRunnable task = new BatchRunnable(managers, surfaceId, 1);
                    if (UiThreadUtil.isOnUiThread()) {
                        task.run();
                    } else {
                        UiThreadUtil.runOnUiThread(task);
                    }
                }
                DebugLog.debug("g", "Surface [" + surface.surfaceId + "] was stopped on SurfaceMountingManager.");
                return;
            }
            // While monitoring is true, each run sends a connectivity-check broadcast and posts
            // checkRunnable again 10000 ms later. Once monitoring is false, the run does nothing
            // and posts nothing.
            case 5: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.payload;
                if (monitor.monitoring) {
                    Intent intent = new Intent("com.amazon.tv.networkmonitor.CONNECTIVITY_CHECK");
                    monitor.context.sendBroadcast(intent);
                    monitor.handler.postDelayed(monitor.checkRunnable, 10000L);
                }
                return;
            }
            // getAndSet(null) lets only the first run that finds a delegate remove the pending
            // callback from the handler. Later runs see null and skip the removal.
            case 6: {
                PromiseCallbackAdapter adapter = (PromiseCallbackAdapter) this.payload;
                if (((CancellableRunnable) adapter.pendingRunnable).delegate.getAndSet(null) != null) {
                    ((Handler) adapter.handler).removeCallbacks((CancellableRunnable) adapter.pendingRunnable);
                }
                return;
            }
            case 7:
                runSafely();
                return;
            case 8:
                ((v_2) this.payload).cancel(true);
                return;
            // Drops both references so the view model no longer points at its listener or target.
            case 9: {
                AccountSettingsViewModel homeSettingsModalVM = (AccountSettingsViewModel) this.payload;
                homeSettingsModalVM.listener = null;
                homeSettingsModalVM.target = null;
                return;
            }
            case 10:
                ((UploadScheduler) this.payload).owner.runUploadCycle();
                return;
            // Marks the app as backgrounded: it checks the thread, logs the event, sets the
            // backgrounded preference and the inBackground flag, then records engagement and the
            // timestamp, and may notify the remote side.
            case 11: {
                BackgroundEvent event = (BackgroundEvent) this.payload;
                Responder responder = event.responder;
                ((LifecycleTracker) responder.tracker).checkThread();
                LifecycleTracker tracker = (LifecycleTracker) responder.tracker;
                tracker.logger().debugLog.log("Application going to the background");
                tracker.preferences().backgrounded.set(true);
                tracker.checkThread();
                tracker.inBackground = true;
                AppContext app = (AppContext) tracker.app;
                if (!app.config.isLimited()) {
                    boolean engagementFirst = app.config.isEnabled((String) null, ChatViewModel.engagementFirst);
                    long elapsed = event.elapsedMillis;
                    EngagementTracker engagement = tracker.engagement;
                    // Both paths record the elapsed time and cancel the timer. The engagementFirst
                    // flag only decides whether recording happens before or after the cancel.
                    // Neither step runs when the config is limited.
                    if (engagementFirst) {
                        engagement.record(elapsed, false, false);
                        ((EngagementTimer) engagement.timer).cancel();
                    } else {
                        ((EngagementTimer) engagement.timer).cancel();
                        engagement.record(elapsed, false, false);
                    }
                }
                ConfigStore logger = tracker.logger();
                Long timestamp = event.timestampMillis;
                logger.verboseLog.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                LayoutState config = app.config;
                SplashViewModel notifyFlag = ChatViewModel.notifyOnBackground;
                // The notify flag is checked against the tracker's app config and again against
                // the connector's app config. Both must pass before a RemoteCall is posted.
                if (config.isEnabled((String) null, notifyFlag)) {
                    ServiceConnector connector = tracker.connector();
                    connector.checkThread();
                    connector.checkInitialized();
                    AppContext connectorApp = (AppContext) connector.app;
                    if (connectorApp.config.isEnabled((String) null, notifyFlag)) {
                        RemoteService remote = Services.remoteOf(connectorApp);
                        // Posts when no remote peer is in use, or when the peer's versionCode is
                        // at least 242600. Example: a peer reporting 242599 gets nothing, while
                        // one reporting 242600 receives the call.
                        if (!remote.usesRemote() || remote.peer().versionCode() >= 242600) {
                            RemoteService target = Services.remoteOf(connectorApp);
                            AppMetadata metadata = target.metadata(true);
                            target.post(new RemoteCall(target, metadata, 2));
                        }
                    }
                }
                return;
            }
            // Builds the upload components in a fixed order, each one initialized before it is
            // stored on the service. serviceRequest must be non-null, or checkNotNull stops the
            // setup part-way. After that the branch marks the service initialized, runs store
            // startup and stale-row cleanup, fixes the first run time and starts an upload cycle.
            case 12: {
                CallPreconditions service = (CallPreconditions) this.payload;
                service.worker().checkThread();
                service.serviceHolder = new ServiceHolder(service);
                BitmapStore store = new BitmapStore(service);
                store.initialize();
                service.store = store;
                LayoutState config = service.config();
                ServiceRequest request = service.serviceRequest;
                Preconditions.checkNotNull(request);
                config.serviceRequest = request;
                PersistedState persistedState = new PersistedState(service);
                persistedState.initialize();
                service.persistedState = persistedState;
                EventProcessor eventProcessor = new EventProcessor(service);
                eventProcessor.initialize();
                service.eventProcessor = eventProcessor;
                ClientCallState callState = new ClientCallState(service, 1);
                callState.initialize();
                service.callState = callState;
                SessionTracker sessionTracker = new SessionTracker(service);
                sessionTracker.initialize();
                service.sessionTracker = sessionTracker;
                service.uploadScheduler = new UploadScheduler(service);
                // A count mismatch is only logged as an error; initialized is still set to true
                // below.
                if (service.initializedCount != service.expectedCount) {
                    ConfigStore logger = service.logger();
                    Integer valueOf = Integer.valueOf(service.initializedCount);
                    Integer valueOf2 = Integer.valueOf(service.expectedCount);
                    logger.errorLog.logValues(valueOf, valueOf2, "Not all upload components initialized");
                }
                service.initialized = true;
                service.worker().checkThread();
                BitmapStore startupStore = service.store;
                CallPreconditions.requireInitialized(startupStore);
                startupStore.onStartup();
                BitmapStore cleanupStore = service.store;
                CallPreconditions.requireInitialized(cleanupStore);
                cleanupStore.checkThread();
                cleanupStore.checkInitialized();
                if (cleanupStore.hasDatabase()) {
                    SplashViewModel maxAge = ChatViewModel.triggerUriMaxAge;
                    // A max age of 0 turns the cleanup off. Otherwise the query deletes rows whose
                    // timestamp lies more than maxAge away from now, in either direction because
                    // of abs. Example: with maxAge 3600000, rows two hours old and rows two hours
                    // in the future are both deleted.
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase database = cleanupStore.database();
                        int delete = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            ConfigStore logger = cleanupStore.logger();
                            Integer valueOf3 = Integer.valueOf(delete);
                            logger.traceLog.logValue(valueOf3, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Written only while the stored value is 0, so the first recorded run time is kept
                // across later startups.
                if (service.persistedState.firstRunTime.get() == 0) {
                    ScreenViewModel firstRunTime = service.persistedState.firstRunTime;
                    firstRunTime.set(System.currentTimeMillis());
                }
                service.runUploadCycle();
                return;
            }
            case 13: {
                AppContext app = (AppContext) this.payload;
                CookieStore cookieStore = app.cookieStore;
                AppContext.checkComponent(cookieStore);
                cookieStore.checkThread();
                // Only an eligibility value of 1 starts a new thread running a kind-3 ServiceTask
                // against the connector. Any other value just logs a warning.
                if (cookieStore.triggerEligibility() == 1) {
                    ServiceConnector connector = app.connector;
                    AppContext.checkConnector(connector);
                    ServiceTask task = new ServiceTask(3);
                    task.target = connector;
                    new Thread(task).start();
                } else {
                    ConfigStore logger = app.logger;
                    AppContext.checkLogger(logger);
                    logger.warnLog.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 14: {
                // Peek the drawer at the touched edge and cancel touches on its children.
                DrawerDragCallback callback = (DrawerDragCallback) this.payload;
                int edgeSize = callback.dragHelper.edgeSize;
                int gravity = callback.gravity;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT. For the left edge, the target
                // leaves edgeSize pixels of the drawer on screen. Example: width 300 and edgeSize
                // 20 give a target of -280.
                boolean leftEdge = gravity == 3;
                DrawerView drawer = callback.drawer;
                View d;
                int target;
                if (leftEdge) {
                    d = drawer.findDrawerWithGravity(3);
                    target = (d != null ? -d.getWidth() : 0) + edgeSize;
                } else {
                    d = drawer.findDrawerWithGravity(5);
                    target = drawer.getWidth() - edgeSize;
                }
                // The drawer slides to the target only if it is more hidden than the target and
                // its lock mode is 0. A drawer already at or past the peek point is left where it
                // is.
                if (d != null && (leftEdge && d.getLeft() < target || !leftEdge && d.getLeft() > target)
                        && drawer.getDrawerLockMode(d) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) d.getLayoutParams();
                    callback.dragHelper.smoothSlideViewTo(d, target, d.getTop());
                    layoutParams.isPeeking = true;
                    drawer.invalidate();
                    View other = drawer.findDrawerWithGravity(gravity == 3 ? 5 : 3);
                    if (other != null) {
                        drawer.closeDrawer(other);
                    }
                    // Action 3 is ACTION_CANCEL. Each child gets one synthetic cancel event, and
                    // childrenCanceledTouch stops the event from being sent again on later runs.
                    // The event is recycled once it has been dispatched.
                    if (!drawer.childrenCanceledTouch) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawer.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawer.getChildAt(i).dispatchTouchEvent(obtain);
                        }
                        obtain.recycle();
                        drawer.childrenCanceledTouch = true;
                    }
                }
                return;
            }
            case 15:
                releaseTimedOutWakeLock();
                return;
            case 16:
                notifyCanceled();
                return;
            // Fails on any thread other than the UI thread instead of running the action there.
            case 17:
                UiThreadUtil.assertOnUiThread();
                ((UiThreadAction) this.payload).execute();
                return;
            // The frame callback adapter is created lazily and then reused, so repeated posts
            // share one FrameCallbackAdapter. hasPostedCallback records that a post was made.
            case 18: {
                ChoreographerQueue choreographerCallback = (ChoreographerQueue) this.payload;
                ChoreographerHolder holder = choreographerCallback.choreographerHolder;
                FrameCallbackHolder callbackHolder = choreographerCallback.frameCallbackHolder;
                if (callbackHolder.callback == null) {
                    callbackHolder.callback = new FrameCallbackAdapter(callbackHolder);
                }
                FrameCallbackAdapter frameCallback = callbackHolder.callback;
                ((Choreographer) holder.choreographer).postFrameCallback(frameCallback);
                choreographerCallback.hasPostedCallback = true;
                return;
            }
            case 19: {
                // Clearing posted first allows the settle step to be posted again while this run
                // is still in progress.
                UiState smoothSnappingScroll = (UiState) this.payload;
                smoothSnappingScroll.posted = false;
                BottomSheetBehavior bottomSheetCallback = (BottomSheetBehavior) smoothSnappingScroll.behavior;
                ImageItem viewDragHelper = bottomSheetCallback.K;
                // While the drag helper reports that it is still settling, settleTo is called
                // again with the same target state.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    smoothSnappingScroll.settleTo(smoothSnappingScroll.targetState);
                } else if (bottomSheetCallback.J == 2) {
                    bottomSheetCallback.E(smoothSnappingScroll.targetState);
                }
                return;
            }
            // Flushes cookies only when the provider returns a manager; a null manager is skipped.
            case 20: {
                CookieManager manager = ((CookieManagerProvider) ((I1_2) this.payload).Y).getCookieManager();
                if (manager != null) {
                    manager.flush();
                }
                return;
            }
            case 21: {
                View view = (View) this.payload;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 22: {
                IOException timeout = new IOException("TIMEOUT");
                // trySetException fails when the result is already set, so "No response" is logged
                // only when the timeout is the outcome that actually lands.
                if (((ResultSource) this.payload).trySetException(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 23:
                resetAndDispatch();
                return;
            case 24:
                for (ViewManager manager : (ArrayList<ViewManager>) this.payload) {
                    manager.trimMemory();
                }
                return;
            case 25: {
                com.facebook.react.uimanager.events.g_2 dispatcher = (com.facebook.react.uimanager.events.g_2) this.payload;
                // b is set before the frame callback is posted, so further runs post nothing while
                // b stays true.
                if (!dispatcher.b) {
                    dispatcher.b = true;
                    ChoreographerQueue.getInstance().postFrameCallback(4, dispatcher.d.p0);
                }
                return;
            }
            case 26: {
                AndroidUIScheduler androidUIScheduler = (AndroidUIScheduler) this.payload;
                // triggerUI is called only while the atomic flag b is true.
                if (androidUIScheduler.b.get()) {
                    androidUIScheduler.triggerUI();
                }
                return;
            }
            case 27:
                ((ApiConnection) this.payload).runPending();
                return;
            case 28: {
                ApiClient client = ((ApiConnection) ((ConnectionTask) this.payload).connection).client;
                // The disconnect reason names the client's runtime class.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Every kind not listed above, negative values included, sends the sign-in listener a
            // ConnectionResult with code 4.
            default:
                ((SignInOperation) this.payload).listener.onResult(new ConnectionResult(4));
                return;
        }
    }

    /**
     * General constructor: the caller chooses both the kind and its payload, and must pair them so
     * the cast in run() succeeds.
     */
    public TaskDispatcher(Object runnable, int taskType) {
        this.kind = taskType;
        this.payload = runnable;
    }

    /**
     * Fixes kind 10, so run() calls runUploadCycle on this scheduler's owner.
     */
    public TaskDispatcher(UploadScheduler scheduler, boolean flag) {
        this.kind = 10;
        this.payload = scheduler;
    }

    /**
     * Fixes kind 12, so run() performs the upload component setup on this payload.
     */
    public TaskDispatcher(CallPreconditions installReferrerData, ServiceOptions client) {
        this.kind = 12;
        this.payload = installReferrerData;
    }
}
