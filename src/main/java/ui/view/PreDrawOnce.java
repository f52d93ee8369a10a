/*
 * One-shot pre-draw listener. On the first onPreDraw it clears its view reference, removes itself
 * and posts two actions to the main thread. It always returns true, so the pending draw is not
 * cancelled.
 */
package ui.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.action.PendingAction;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawOnce implements ViewTreeObserver.OnPreDrawListener {
    public final PendingAction action;
    public final PendingAction followUpAction;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;

    public PreDrawOnce(View view, PendingAction action, PendingAction followUpAction) {
        viewRef = new AtomicReference<>(view);
        this.action = action;
        this.followUpAction = followUpAction;
    }

    @Override
    public final boolean onPreDraw() {
        // Clearing the reference lets only the first call post the actions, even if another
        // pre-draw arrives before removal takes effect.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        handler.post(action);
        // Posted to the front after `action` was queued normally, so followUpAction runs before
        // action.
        handler.postAtFrontOfQueue(followUpAction);
        return true;
    }
}
