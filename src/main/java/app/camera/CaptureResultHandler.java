/*
 * Acts as one of two callbacks, depending on the constructor used. As a ResultTransform, apply
 * takes a TotalCaptureResult and marks the FlashController receiver captured when
 * CodecUtils.matchesRequest accepts the result for requestCode. It then hands the result on to
 * that receiver's resultHandler. As a ResultConsumer, invoke either clears the pending entry for
 * requestCode on a TimelineSink or adds the receiver to it as a TimelineEntry.
 */
package app.camera;

import app.camera.base.ResultSource;
import app.camera.base.ResultTransform;
import app.camera.callback.ResultConsumer;
import app.camera.listener.CaptureListener;
import app.codec2.CodecUtils;
import app.flash.FlashController;
import app.format.PlaybackInfo;
import app.timeline.TimelineEntry;
import app.timeline.TimelineSink;
import app.timeline.TimelineView;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.v_2;

public final class CaptureResultHandler implements ResultTransform, CaptureListener, ResultConsumer {
    public final int caseIndex;
    public final int requestCode;
    public final Object receiver;

    /**
     * This constructor fixes caseIndex at 0 and stores the ResultSource as the receiver. The
     * three-argument constructor below takes caseIndex as a parameter.
     */
    public CaptureResultHandler(int i, ResultSource resultSource) {
        this.caseIndex = 0;
        this.requestCode = i;
        this.receiver = resultSource;
    }

    @Override // app.camera.base.ResultTransform
    public v_2 apply(Object obj) {
        TotalCaptureResult result = (TotalCaptureResult) obj;
        FlashController flashController = (FlashController) this.receiver;
        // The state changes only on a match, but the result is handed on either way. The receiver
        // must be a FlashController, or the cast throws ClassCastException.
        if (CodecUtils.matchesRequest(result, this.requestCode)) {
            flashController.state = FlashController.STATE_CAPTURED;
        }
        return flashController.resultHandler.handleResult(result);
    }

    @Override // app.camera.callback.ResultConsumer
    public void invoke(Object obj) {
        int i = this.caseIndex;
        TimelineSink timeline = (TimelineSink) obj;
        // Only caseIndex 1 clears; 0 and any other value add the receiver as an entry, so that
        // path needs a TimelineEntry receiver.
        switch (i) {
            case 1:
                TimelineView view = ((PlaybackInfo) this.receiver).view;
                timeline.clearPending(this.requestCode);
                return;
            default:
                timeline.addEntry((TimelineEntry) this.receiver, this.requestCode);
                return;
        }
    }

    public CaptureResultHandler(Object obj, int i, int i2) {
        this.caseIndex = i2;
        this.receiver = obj;
        this.requestCode = i;
    }
}
