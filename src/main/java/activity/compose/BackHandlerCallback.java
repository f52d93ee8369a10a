/*
 * Bridges platform back callbacks to a BackSession stored in activeSession. A back start cancels
 * any current session and, if the callback is enabled, opens a predictive one. Progress events are
 * sent into that session's events channel. A completed press reuses a predictive session or
 * replaces a non-predictive one, then hands its events to ComposeUtils.cancelAll. A cancelled
 * gesture cancels the session but keeps the reference. The scope and onBack fields are read only
 * when a session is built, so they need to be assigned before back events arrive.
 */
package activity.compose;

import activity.BackEvent;
import activity.BackPressCallback;
import backhandler.BackSession;
import app.post.ui.ComposeUtils;
import app.coroutine.internal.CoroutineContextHolder;
import flow.ChannelFlowSource;

import kotlin.jvm.functions.Function2;

public final class BackHandlerCallback extends BackPressCallback {
    public Function2 onBack;
    public BackSession activeSession;
    public CoroutineContextHolder scope;

    public BackHandlerCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackCancelled() {
        super.handleOnBackCancelled();
        BackSession activeSession = this.activeSession;
        // The field may be null when no back gesture or press has started a session yet.
        if (activeSession != null) {
            activeSession.cancel();
        }
        BackSession activeSession2 = this.activeSession;
        if (activeSession2 != null) {
            // The reference is kept after cancelling, so only the predictive flag is cleared here.
            activeSession2.isPredictive = false;
        }
    }

    @Override
    public final void handleOnBackPressed() {
        // A session left over from a non-predictive back is dropped and replaced
        BackSession activeSession = this.activeSession;
        if (activeSession != null && !activeSession.isPredictive) {
            activeSession.cancel();
            this.activeSession = null;
        }
        if (this.activeSession == null) {
            // The new session is non-predictive (false), which marks a plain press with no prior
            // start event.
            this.activeSession = new BackSession(this.scope, false, this.onBack, this);
        }
        BackSession activeSession2 = this.activeSession;
        if (activeSession2 != null) {
            ComposeUtils.cancelAll((ChannelFlowSource) activeSession2.events);
        }
        BackSession activeSession3 = this.activeSession;
        if (activeSession3 != null) {
            activeSession3.isPredictive = false;
        }
    }

    @Override
    public final void handleOnBackProgressed(BackEvent event) {
        super.handleOnBackProgressed(event);
        BackSession activeSession = this.activeSession;
        // Progress arriving before any start, or after a start while disabled, reaches whatever
        // session the field holds, or none.
        if (activeSession != null) {
            ((ChannelFlowSource) activeSession.events).send(event);
        }
    }

    @Override
    public final void handleOnBackStarted(BackEvent event) {
        super.handleOnBackStarted(event);
        BackSession activeSession = this.activeSession;
        if (activeSession != null) {
            activeSession.cancel();
        }
        // When disabled, no new session is made and the field still points at the session just
        // cancelled.
        if (isEnabled()) {
            this.activeSession = new BackSession(this.scope, true, this.onBack, this);
        }
    }
}
