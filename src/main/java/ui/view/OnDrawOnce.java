/*
 * Draw listener that runs `action` once, at the front of the main-thread queue, on the first
 * onDraw. On that same draw it registers a GlobalLayoutRemover, which detaches this listener at a
 * later layout pass. Android does not allow an OnDrawListener to be removed from inside onDraw, so
 * the removal is deferred.
 */
package ui.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.action.PendingAction;

import java.util.concurrent.atomic.AtomicReference;

public final class OnDrawOnce implements ViewTreeObserver.OnDrawListener {

    public final PendingAction action;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;

    public OnDrawOnce(View view, PendingAction action) {
        viewRef = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets only the first onDraw continue, even if more draws arrive before
        // the listener is removed. It also drops the reference to the view.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRemover(this, view));
        // Front of the queue, so the action runs ahead of messages that are already waiting.
        handler.postAtFrontOfQueue(action);
    }
}
