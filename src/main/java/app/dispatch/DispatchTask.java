/*
 * Bundles many unrelated small jobs into one Runnable: the integer kind picks a branch of run, and
 * the two Object fields carry that branch's inputs, cast to whatever types the branch expects. The
 * branches complete futures and coroutine continuations, advance serial and bounded task queues,
 * post frame and animation callbacks and set status-bar icon style. Others hand off messenger IPC
 * connections and time out their requests, and drive API-client sign-in and connection-failure
 * resolution. The rest replay lifecycle state onto helper callbacks, stop activities by reflection
 * during recreation, and detach text-field watchers. Callers must pair each kind with objects of
 * the matching types, since every branch casts without checking. Only the bounded-dispatch branch
 * rewrites target, so one instance can carry its next task when it reposts itself; the
 * swipe-settling branch also reposts itself once per animation frame.
 */
package app.dispatch;

import access.FastFailureSource;

import animation.AnimationFrameTask;

import callbacks.IndexedRunnable;

import choreo.ChoreographerProvider;

import coroutine.Dispatcher;
import coroutine.ExceptionHandling;
import coroutine.ExecutorDispatcher;
import coroutine.ResumableContinuation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Choreographer;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.E_2;
import com.facebook.react.uimanager.Q_2;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import drag.DragHelper;
import drag.QueuedRunnable;

import frames.FrameCallbackAdapter;
import frames.FrameClock;
import frames.FrameTask;

import futures.SettableResult;

import futureutil.FutureValues;

import gms.Availability;
import gms.ConnectionStatus;
import gms.UpdateChecks;

import gmsapi.ApiConnection;
import com.google.android.gms.common.api.internal.ApiKey;
import gmsapi.ApiManager;
import gmsapi.FailedConnection;
import gmsapi.FrameworkLifecycleFragment;
import gmsapi.LifecycleHost;
import gmsapi.PackageAddedReceiver;
import gmsapi.ResolutionCallback;
import gmsapi.SignInCoordinator;
import gmsapi.SupportLifecycleFragment;
import gmsapi.TaskCompletion;

import gmsclient.ApiClient;

import gmsinternal.AccessorStub;
import gmsinternal.AccountAccessor;
import gmsinternal.AccountResolution;
import gmsinternal.BinderProxy;
import gmsinternal.Checks;
import gmsinternal.DialogTexts;

import app.shared.ServiceHolder;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import limited.BoundedDispatcher;

import listeners.PromiseRequestListener;

import kotlinx.coroutines.android.HandlerDispatcher;

import messaging.Connection;
import messaging.ConnectionTask;
import messaging.Request;

import outcome.Outcome;

import recreate.LifecycleWatcher;
import recreate.Recreator;

import registry.ViewStateRegistry;

import results.ResultHolder;

import rpc.RemoteCallException;

import selection.Clause;
import selection.Selector;
import selection.SelectorImpl;

import signin.ClientSignInState;
import signin.SignInReply;

import suspension.SuspendedTask;

import tasks.WorkRunnable;

import text.DescriptionBuilder;

import textfield.ClearTextDelegate;
import textfield.DelegateHolder;
import textfield.DropdownDelegate;
import textfield.DropdownWatcher;
import textfield.PasswordDelegate;

import ui.UiThreadGuard;

import viewcompat.InsetsControllers;
import viewcompat.ViewSupport;

import work.Descriptions;
import androidx.work.ForegroundInfo;
import work.WorkLog;

import workimpl.ForegroundStep;
import workimpl.ForegroundUpdater;
import workimpl.SerialQueue;

/**
 * A runnable that performs one of several small tasks, selected by {@code kind},
 * on the two objects it was created with.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run; values 0 through 28 have their own case, and any other value
     * falls to the default branch, which detaches a password watcher. Kind 16 also changes what
     * toString returns.
     */
    public final int kind;
    /**
     * Second input of the selected branch; its type depends on kind, and for many kinds it holds
     * the driving object, such as the dispatcher, listener, callback or coordinator.
     */
    public final Object arg;
    /**
     * Left non-final because the bounded-dispatch branch, kind 8, replaces it with the next queued
     * task before reposting this instance.
     */
    public Object target;

    /**
     * Dispatches on kind; every branch ends in a return or a throw, so no case falls through into
     * the next one.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        // Filled only by the sign-in reply branch, kind 19, when the reply carries an accessor
        // binder; declared here because case labels share one scope.
        AccountAccessor accessor = null;
        switch (kind) {
            case 0:
                ResultFuture future = (ResultFuture) this.target;
                try {
                    // Whatever the callable returns becomes the future's result; a checked or
                    // runtime Exception it throws reaches the future unchanged.
                    future.setResult(((Callable) this.arg).call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                } catch (Throwable t) {
                    future.setException(new RuntimeException(t));
                    return;
                }
            // The continuation is in arg and the executor dispatcher in target; kind 2 swaps the
            // roles, with the continuation in target and a handler dispatcher in arg. Both resume
            // with Unit.
            case 1:
                ((ResumableContinuation) this.arg).resumeOn((ExecutorDispatcher) this.target, Unit.INSTANCE);
                return;
            case 2:
                ((ResumableContinuation) this.target).resumeOn((HandlerDispatcher) this.arg, Unit.INSTANCE);
                return;
            case 3:
                Object queue = this.target;
                Object command = this.arg;
                try {
                    ((Runnable) command).run();
                    return;
                } finally {
                    // Scheduling runs in finally under the queue's lock, so the queue advances
                    // even when the command throws; the exception still propagates after the next
                    // command has been scheduled.
                    synchronized (((SerialQueue) queue).lock) {
                        ((SerialQueue) queue).scheduleNext();
                    }
                }
            case 4:
                Object pendingInfo = this.target;
                Object step = this.arg;
                // A cancelled step future skips the update entirely, so no notification work is
                // submitted.
                if (!((ForegroundStep) step).future.isCancelled()) {
                    try {
                        ForegroundInfo details = (ForegroundInfo) ((SettableResult) pendingInfo).get();
                        if (details == null) {
                            // This throw is caught below, so a missing ForegroundInfo becomes the
                            // step future's failure instead of escaping run.
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundStep) step).spec.workerClassName + ") but did not provide ForegroundInfo");
                        }
                        WorkLog log = WorkLog.get();
                        String tag = ForegroundStep.TAG;
                        log.debug(tag, "Updating notification for " + ((ForegroundStep) step).spec.workerClassName);
                        ForegroundStep foregroundStep = (ForegroundStep) step;
                        SettableResult stepFuture = foregroundStep.future;
                        ForegroundUpdater updater = foregroundStep.updater;
                        Context stepContext = foregroundStep.context;
                        UUID workId = foregroundStep.worker.getId();
                        SettableResult updateResult = new SettableResult();
                        WorkRunnable update = new WorkRunnable(updater, updateResult, workId, details, stepContext, 2);
                        // The update runs on the updater's executor; setFuture ties the step
                        // future to updateResult, so the step completes or fails when that update
                        // does.
                        updater.executor.submit(update);
                        stepFuture.setFuture(updateResult);
                        return;
                    } catch (Throwable t) {
                        ((ForegroundStep) step).future.setException(t);
                        return;
                    }
                }
                return;
            case 5:
                Object clock = this.arg;
                // The class lock serializes a clock's first provider assignment with other kind-5
                // runs; the UI-thread assertion runs only while this clock still has no provider.
                synchronized (FrameClock.class) {
                    if (((FrameClock) clock).provider == null) {
                        FrameClock frameClock = (FrameClock) clock;
                        UiThreadUtil.assertOnUiThread();
                        if (ChoreographerProvider.instance == null) {
                            ChoreographerProvider created = new ChoreographerProvider(20, '\0');
                            created.choreographer = Choreographer.getInstance();
                            ChoreographerProvider.instance = created;
                        }
                        frameClock.provider = ChoreographerProvider.instance;
                    }
                }
                // The queued runnable runs only after the provider is assigned; a null target
                // simply skips this step.
                QueuedRunnable pending = (QueuedRunnable) this.target;
                if (pending != null) {
                    pending.run();
                }
                return;
            case 6:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.arg;
                DragHelper dragHelper = DragHelper.of(swipeDismissBehavior);
                // While the drag helper still has settling to do, this same task is posted for the
                // view's next animation frame, so it repeats once per frame until settling ends or
                // no helper is found.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap registry = ViewSupport.registry;
                    ((View) this.target).postOnAnimation(this);
                    return;
                }
                return;
            case 7:
                UiThreadUtil.assertOnUiThread();
                // Creates the shared provider on first use, after asserting the UI thread, and
                // reuses it on later runs.
                if (ChoreographerProvider.instance == null) {
                    ChoreographerProvider newProvider = new ChoreographerProvider(20, '\0');
                    newProvider.choreographer = Choreographer.getInstance();
                    ChoreographerProvider.instance = newProvider;
                }
                ChoreographerProvider provider = ChoreographerProvider.instance;
                ((AnimationFrameTask) this.arg).choreographerProvider = provider;
                FrameTask frameTask = (AnimationFrameTask) this.target;
                // The adapter is created once per frame task and kept, so repeated runs post the
                // same callback object to the choreographer.
                if (frameTask.frameCallback == null) {
                    frameTask.frameCallback = new FrameCallbackAdapter(frameTask);
                }
                ((Choreographer) provider.choreographer).postFrameCallback(frameTask.frameCallback);
                return;
            case 8:
                // Counts tasks fetched from the queue in this run; it is never reset, so once it
                // reaches 16 every later task triggers the dispatch check.
                int runs = 0;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable t) {
                        // A throwing task is reported to the coroutine exception handler with an
                        // empty context, and the loop goes on to the next task.
                        ExceptionHandling.handle(EmptyCoroutineContext.INSTANCE, t);
                    }
                    BoundedDispatcher bounded = (BoundedDispatcher) this.arg;
                    Runnable next = bounded.nextTask();
                    if (next != null) {
                        // The next task is stored before any yield, so a reposted run starts with
                        // it. Trace: after task 16 runs, fetching task 17 makes runs 16, and the
                        // check happens with task 17 waiting in target.
                        this.target = next;
                        runs++;
                        // After 16 tasks, hand the loop back to the dispatcher if it wants to dispatch.
                        if (runs >= 16) {
                            Dispatcher dispatcher = bounded.dispatcher;
                            if (dispatcher.isDispatchNeeded(bounded)) {
                                dispatcher.dispatch(bounded, this);
                                return;
                            }
                        }
                    } else {
                        // An empty queue ends the loop without asking the dispatcher again.
                        return;
                    }
                }
            case 9:
                ((SelectorImpl) ((Selector) this.target)).complete((Clause) this.arg, Unit.INSTANCE);
                return;
            case 10:
                int sdk = Build.VERSION.SDK_INT;
                Activity styledActivity = (Activity) this.target;
                String style = (String) this.arg;
                // API 31 and later use the window's insets controller; older versions toggle the
                // flag in the decor view's system UI visibility. Only the exact string
                // dark-content selects dark icons, and any other value, including null, selects
                // light ones.
                if (sdk > 30) {
                    WindowInsetsController insetsController = styledActivity.getWindow().getInsetsController();
                    if ("dark-content".equals(style)) {
                        InsetsControllers.useDarkIcons(insetsController);
                    } else {
                        InsetsControllers.useLightIcons(insetsController);
                    }
                } else {
                    View decorView = styledActivity.getWindow().getDecorView();
                    // Other visibility bits are kept: with 0x0100 set, dark-content gives 0x2100
                    // and any other style gives 0x0100.
                    int systemUiVisibility = decorView.getSystemUiVisibility();
                    // 0x2000 is the light status bar flag
                    decorView.setSystemUiVisibility("dark-content".equals(style) ? systemUiVisibility | 0x2000
                            : systemUiVisibility & ~0x2000);
                }
                return;
            case 11:
                Connection connection = (Connection) this.target;
                IBinder binder = (IBinder) this.arg;
                // The connection's monitor is held for the whole hand-off, the same lock the
                // timeout branch, kind 12, takes.
                synchronized (connection) {
                    if (binder == null) {
                        connection.fail(0, "Null service connection");
                        return;
                    }
                    try {
                        // Building the holder can throw RemoteException; state is then left
                        // unchanged and the connection fails with the exception's message.
                        connection.messenger = new ServiceHolder(binder);
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 0));
                        return;
                    } catch (RemoteException e) {
                        connection.fail(0, e.getMessage());
                        return;
                    }
                }
            case 12:
                Connection timedConnection = (Connection) this.target;
                int requestId = ((Request) this.arg).id;
                synchronized (timedConnection) {
                    Request request = (Request) timedConnection.pending.get(requestId);
                    // A request that was already answered or removed is no longer pending, so a
                    // late timeout does nothing; otherwise it is removed, failed, and the
                    // connection then checks whether it has gone idle.
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        timedConnection.pending.remove(requestId);
                        request.fail(new RemoteCallException("Timed out waiting for response", null));
                        timedConnection.checkIdle();
                    }
                }
                return;
            case 13:
                // Resuming through the intercepted continuation routes the failed Result through
                // the context's continuation interceptor, if any, instead of calling the suspended
                // task directly.
                Continuation continuation = IntrinsicsKt.intercepted((SuspendedTask) this.target);
                continuation.resumeWith(ResultKt.createFailure((Throwable) this.arg));
                return;
            case 14:
                ((com.facebook.react.animated.v_2) this.arg).l((com.facebook.react.uimanager.events.d_2) this.target);
                return;
            case 15:
                ViewStateRegistry stateRegistry = ((Q_2) this.arg).d;
                ((UiThreadGuard) stateRegistry.threadGuard).check();
                E_2 state = (E_2) this.target;
                int viewTag = state.X;
                ((SparseArray) stateRegistry.views).put(viewTag, state);
                ((SparseBooleanArray) stateRegistry.flags).put(viewTag, true);
                return;
            case 16:
                Object pendingFuture = this.target;
                Object listener = this.arg;
                ListenableFuture listenable = (ListenableFuture) pendingFuture;
                // Futures that expose a fast failure path report their failure straight away,
                // without going through getDone.
                if (listenable instanceof FastFailureSource) {
                    Throwable fastFailure = ((FastFailureSource) listenable).tryInternalFastPathGetFailure();
                    if (fastFailure != null) {
                        ((FutureCallback) listener).onFailure(fastFailure);
                        return;
                    }
                }
                Object value;
                try {
                    // An ExecutionException is unwrapped so the listener sees its cause; any other
                    // Throwable is passed on as it is.
                    value = FutureValues.getDone(listenable);
                } catch (ExecutionException e) {
                    ((FutureCallback) listener).onFailure(e.getCause());
                    return;
                } catch (Throwable t) {
                    ((FutureCallback) listener).onFailure(t);
                    return;
                }
                ((FutureCallback) listener).onSuccess(value);
                return;
            case 17:
                ClientSignInState signInState = (ClientSignInState) this.arg;
                // When the manager has no connection for this API key, nothing is done.
                ApiConnection apiConnection = (ApiConnection) ((ApiManager) signInState.manager).connections.get((ApiKey) signInState.apiKey);
                if (apiConnection != null) {
                    ConnectionStatus status = (ConnectionStatus) this.target;
                    if (status.errorCode == 0) {
                        signInState.ready = true;
                        ApiClient client = (ApiClient) signInState.client;
                        // Sign-in clients request the remote service here only if kind 19 has
                        // already stored an accessor; kind 19 in turn calls only once ready is
                        // true, so whichever branch runs second makes the call.
                        if (client.requiresSignIn()) {
                            if (signInState.ready) {
                                AccountAccessor signedInAccessor = (AccountAccessor) signInState.accessor;
                                if (signedInAccessor != null) {
                                    client.getRemoteService(signedInAccessor, (Set) signInState.scopes);
                                }
                            }
                            return;
                        }
                        try {
                            // Clients without sign-in request the service at once, with no
                            // accessor and their own scopes.
                            client.getRemoteService(null, client.getScopes());
                            return;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            client.disconnect("Failed to get service from broker.");
                            apiConnection.fail(new ConnectionStatus(10), null);
                            return;
                        }
                    }
                    // Any non-zero status fails the connection with that same status.
                    apiConnection.fail(status, null);
                    return;
                }
                return;
            case 18:
                ResultHolder holder = (ResultHolder) this.target;
                TaskCompletion completion = (TaskCompletion) this.arg;
                Outcome outcome = (Outcome) holder.value;
                // A null outcome leaves the completion untouched, so it is completed only when the
                // holder already has a value.
                if (outcome != null) {
                    completion.complete(outcome);
                    return;
                }
                return;
            case 19:
                SignInReply reply = (SignInReply) this.target;
                ConnectionStatus replyStatus = reply.status;
                boolean succeeded = replyStatus.errorCode == 0;
                SignInCoordinator coordinator = (SignInCoordinator) this.arg;
                if (succeeded) {
                    AccountResolution resolution = reply.resolution;
                    // A successful reply must carry a resolution; notNull enforces it before its
                    // status is read.
                    Checks.notNull(resolution);
                    ConnectionStatus resolutionStatus = resolution.status;
                    // This path returns after its own disconnect, so the shared disconnect at the
                    // end is not reached a second time.
                    if (resolutionStatus.errorCode != 0) {
                        String valueOf = String.valueOf(resolutionStatus);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        coordinator.callbacks.onSignInFailed(resolutionStatus);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    ClientSignInState callbacks = coordinator.callbacks;
                    IBinder accessorBinder = resolution.accessorBinder;
                    if (accessorBinder != null) {
                        int interfaceCode = AccessorStub.interfaceCode;
                        // A same-process binder yields its local accessor directly; otherwise
                        // calls go through a proxy built for the accessor descriptor.
                        IInterface localInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) localInterface;
                        } else {
                            accessor = new BinderProxy(accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                        }
                    }
                    Set scopes = coordinator.scopes;
                    // Both the accessor and the coordinator's scopes are required; if either is
                    // missing, sign-in fails with a status built from code 4.
                    if (accessor != null && scopes != null) {
                        callbacks.accessor = accessor;
                        callbacks.scopes = scopes;
                        // ready is set by kind 17 once the connection succeeded; until then the
                        // accessor and scopes are only stored for that branch to use.
                        if (callbacks.ready) {
                            ((ApiClient) callbacks.client).getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.onSignInFailed(new ConnectionStatus(4));
                    }
                } else {
                    coordinator.callbacks.onSignInFailed(replyStatus);
                }
                // Every path except the early resolution failure reaches this disconnect, so the
                // sign-in client is disconnected once per reply.
                coordinator.signInClient.disconnect();
                return;
            case 20:
                ResolutionCallback helper = (ResolutionCallback) this.arg;
                if (!helper.started) {
                    return;
                }
                ConnectionStatus failure = ((FailedConnection) this.target).result;
                // A failure that carries a resolution intent is resolved by starting an activity
                // for result with request code 1; the pending intent and failing client id travel
                // as extras, with notify_manager set to false.
                if (failure.errorCode != 0 && failure.resolution != null) {
                    Object host = helper.mLifecycleFragment;
                    Activity activity = helper.getActivity();
                    PendingIntent pendingIntent = failure.resolution;
                    Checks.notNull(pendingIntent);
                    int clientId = ((FailedConnection) this.target).clientId;
                    Intent intent = new Intent(activity, GoogleApiActivity.class);
                    intent.putExtra("pending_intent", pendingIntent);
                    intent.putExtra("failing_client_id", clientId);
                    intent.putExtra("notify_manager", false);
                    ((LifecycleHost) host).startActivityForResult(intent, 1);
                    return;
                }
                ResolutionCallback errorHelper = (ResolutionCallback) this.arg;
                Activity errorActivity = errorHelper.getActivity();
                int errorCode = failure.errorCode;
                // If availability offers a resolution for the code, an error dialog is shown for
                // it and this branch ends.
                if (errorHelper.availability.errorResolution(errorCode, errorActivity, null) != null) {
                    ResolutionCallback dialogHelper = (ResolutionCallback) this.arg;
                    Activity dialogActivity = dialogHelper.getActivity();
                    dialogHelper.availability.showErrorDialog(dialogActivity, (LifecycleHost) dialogHelper.mLifecycleFragment, failure.errorCode, (ResolutionCallback) this.arg);
                    return;
                } else if (failure.errorCode == 18) {
                    ResolutionCallback updateHelper = (ResolutionCallback) this.arg;
                    Activity updateActivity = updateHelper.getActivity();
                    ProgressBar progressBar = new ProgressBar(updateActivity, null, 16842874);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(updateActivity);
                    builder.setView(progressBar);
                    builder.setMessage(DialogTexts.message(updateActivity, 18));
                    builder.setPositiveButton("", null);
                    AlertDialog dialog = builder.create();
                    Availability.showDialog(updateActivity, dialog, "GooglePlayServicesUpdatingDialog", (ResolutionCallback) this.arg);
                    ResolutionCallback receiverHelper = (ResolutionCallback) this.arg;
                    Context applicationContext = receiverHelper.getActivity().getApplicationContext();
                    IndexedRunnable onPackageAdded = new IndexedRunnable(11, this, dialog, false);
                    int flags;
                    // On API 33 and later the receiver is registered through the overload that
                    // takes a flags argument; older versions use the two-argument form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        flags = 2;
                    } else {
                        flags = 0;
                    }
                    PackageAddedReceiver receiver = new PackageAddedReceiver(onPackageAdded);
                    IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                    intentFilter.addDataScheme("package");
                    if (Build.VERSION.SDK_INT >= 33) {
                        applicationContext.registerReceiver(receiver, intentFilter, flags);
                    } else {
                        applicationContext.registerReceiver(receiver, intentFilter);
                    }
                    // Storing the context lets the receiver be unregistered later under its own
                    // lock, as done below.
                    receiver.context = applicationContext;
                    // While an update is still in progress, the dialog and receiver stay in place
                    // and the branch returns.
                    if (UpdateChecks.isUpdating(applicationContext)) {
                        return;
                    }
                    // With no update running, the pending failure is cleared, message 3 is sent to
                    // the manager's handler, the dialog is dismissed if showing, and the receiver
                    // is unregistered.
                    ResolutionCallback resetHelper = (ResolutionCallback) this.arg;
                    resetHelper.pendingFailure.set(null);
                    Handler handler = resetHelper.manager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Setting context to null under the receiver's lock means a later unregister
                    // attempt sees null and skips the call.
                    synchronized (receiver) {
                        Context registeredContext = receiver.context;
                        if (registeredContext != null) {
                            registeredContext.unregisterReceiver(receiver);
                        }
                        receiver.context = null;
                    }
                    return;
                } else {
                    // Every other code clears the pending failure and reports it to the manager
                    // together with the failing client's id.
                    ResolutionCallback failedHelper = (ResolutionCallback) this.arg;
                    int failedClientId = ((FailedConnection) this.target).clientId;
                    failedHelper.pendingFailure.set(null);
                    failedHelper.manager.reportFailure(failure, failedClientId);
                    return;
                }
            // Replays the fragment's recorded lifecycle onto the callback in order, rereading
            // state before each step. State 3 gives onCreate, onStart and onResume; state 4 adds
            // onStop; state 0 or below calls nothing.
            case 21:
                Object frameworkFragment = this.arg;
                int frameworkState = ((FrameworkLifecycleFragment) frameworkFragment).state;
                ResolutionCallback frameworkCallback = (ResolutionCallback) this.target;
                if (frameworkState > 0) {
                    Bundle savedBundle = ((FrameworkLifecycleFragment) frameworkFragment).savedState;
                    // onCreate receives the nested bundle saved under the helper key, or null when
                    // the fragment has no saved state.
                    frameworkCallback.onCreate(savedBundle != null ? savedBundle.getBundle("ConnectionlessLifecycleHelper") : null);
                }
                if (((FrameworkLifecycleFragment) frameworkFragment).state >= 2) {
                    frameworkCallback.onStart();
                }
                if (((FrameworkLifecycleFragment) frameworkFragment).state >= 3) {
                    frameworkCallback.onResume();
                }
                if (((FrameworkLifecycleFragment) frameworkFragment).state >= 4) {
                    frameworkCallback.onStop();
                    return;
                }
                return;
            // Same replay as kind 21, for the support fragment type, with the same thresholds and
            // bundle key.
            case 22:
                Object supportFragment = this.arg;
                int supportState = ((SupportLifecycleFragment) supportFragment).state;
                ResolutionCallback supportCallback = (ResolutionCallback) this.target;
                if (supportState > 0) {
                    Bundle supportBundle = ((SupportLifecycleFragment) supportFragment).savedState;
                    supportCallback.onCreate(supportBundle != null ? supportBundle.getBundle("ConnectionlessLifecycleHelper") : null);
                }
                if (((SupportLifecycleFragment) supportFragment).state >= 2) {
                    supportCallback.onStart();
                }
                if (((SupportLifecycleFragment) supportFragment).state >= 3) {
                    supportCallback.onResume();
                }
                if (((SupportLifecycleFragment) supportFragment).state >= 4) {
                    supportCallback.onStop();
                    return;
                }
                return;
            case 23:
                ((LifecycleWatcher) this.target).activity = this.arg;
                return;
            case 24:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((LifecycleWatcher) this.arg);
                return;
            case 25:
                Object thread = this.target;
                Object token = this.arg;
                try {
                    // The stop method taking a reason string is used when it was resolved;
                    // otherwise the variant without a reason is called. Both receive the thread,
                    // the token and false.
                    Method performStop = Recreator.performStopWithReason;
                    if (performStop != null) {
                        performStop.invoke(thread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        Recreator.performStop.invoke(thread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with Unable to stop is
                    // rethrown; subclasses and other messages are dropped without logging, while
                    // non-runtime throwables are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 26:
                Object clearField = this.target;
                // Detaches the clear-text watcher from the field, then forces the end icon
                // visible.
                DelegateHolder clearHolder = (DelegateHolder) this.arg;
                ((EditText) clearField).removeTextChangedListener(((ClearTextDelegate) clearHolder.delegate).watcher);
                ((ClearTextDelegate) clearHolder.delegate).setEndIconVisible(true);
                return;
            case 27:
                // The popup state is read from the view and passed to the delegate's update before
                // being stored, so that update still sees the previous popupShowing value.
                boolean isPopupShowing = ((AutoCompleteTextView) this.target).isPopupShowing();
                DropdownWatcher dropdownWatcher = (DropdownWatcher) this.arg;
                ((DropdownDelegate) dropdownWatcher.delegate).updatePopupState(isPopupShowing);
                ((DropdownDelegate) dropdownWatcher.delegate).popupShowing = isPopupShowing;
                return;
            case 28:
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((DropdownDelegate) ((DelegateHolder) this.arg).delegate).watcher);
                return;
            // Handles every kind outside 0 to 28, including negative values, by detaching the
            // password delegate's watcher from the edit text.
            default:
                ((EditText) this.target).removeTextChangedListener(((PasswordDelegate) ((DelegateHolder) this.arg).delegate).watcher);
                return;
        }
    }

    /**
     * Only kind 16 gets a custom description: a value node holding the callback is appended to the
     * end of the builder's linked list; every other kind uses Object's default.
     */
    @Override
    public final String toString() {
        if (this.kind != 16) {
            return super.toString();
        }
        DescriptionBuilder description = Descriptions.describe(this);
        PromiseRequestListener valueHolder = new PromiseRequestListener(27, false);
        ((PromiseRequestListener) description.last).next = valueHolder;
        description.last = valueHolder;
        valueHolder.value = (FutureCallback) this.arg;
        return description.toString();
    }

    /**
     * Takes target before arg; run expects both to match the types required by the chosen kind.
     */
    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Takes arg before target, the reverse of the three-argument constructor, so callers using
     * this overload must pass the objects in this order.
     */
    public DispatchTask(int kind, Object arg, Object target, boolean argFirst) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Builds the swipe-settling task, kind 6, with the behavior as arg and the view it reposts
     * itself on as target.
     */
    public DispatchTask(SwipeDismissBehavior swipeDismissBehavior, View view, boolean ignored) {
        this.kind = 6;
        this.arg = swipeDismissBehavior;
        this.target = view;
    }
}
