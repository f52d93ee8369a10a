/*
 * Turns a talk-list action into a no-argument callback. Each call dismisses the touch control,
 * then sends one event about the stored talk to the handler. The variant picks the action: 0
 * toggles mute, 1 toggles pin and anything else deletes.
 */
package app.talk.compose;

import com.dortefen.service.api.im.WBTalk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dispatch5.TouchControl;
import ok.feature.lambda.TalkListHandler;

public final class TalkActionLambda implements Function0 {
    // selects which talk action this lambda sends
    public final int variant;
    public final TouchControl control;
    public final TalkListHandler handler;
    public final WBTalk talk;

    /**
     * The three-argument form always builds the delete action by fixing variant 2.
     */
    public TalkActionLambda(TouchControl control, TalkListHandler handler, WBTalk talk) {
        this.variant = 2;
        this.control = control;
        this.handler = handler;
        this.talk = talk;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // Each branch dismisses the control before dispatching the event, so the handler
                // runs after dismissal.
                this.control.dismiss();
                WBTalk talk = this.talk;
                boolean mute = talk.isMute();
                TalkListHandler handler = this.handler;
                // Sends the inverse of the current state: a muted talk gets OnSilenceCancel, an
                // unmuted one OnSilence.
                if (mute) {
                    handler.invoke(new OnSilenceCancel(talk));
                } else {
                    handler.invoke(new OnSilence(talk));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                this.control.dismiss();
                WBTalk talk = this.talk;
                boolean pinned = talk.isPinned();
                TalkListHandler handler = this.handler;
                // Same toggle pattern for pinning: a pinned talk yields OnPinnedCancel, otherwise
                // OnPinned.
                if (pinned) {
                    handler.invoke(new OnPinnedCancel(talk));
                } else {
                    handler.invoke(new OnPinned(talk));
                }
                return Unit.INSTANCE;
            }
            default: {
                this.control.dismiss();
                OnDelete event = new OnDelete(this.talk);
                this.handler.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order here is control, talk, handler, unlike the three-argument constructor's
     * control, handler, talk.
     */
    public TalkActionLambda(TouchControl control, WBTalk talk, TalkListHandler handler, int variant) {
        this.variant = variant;
        this.control = control;
        this.talk = talk;
        this.handler = handler;
    }
}
