/*
 * Drag callback for SwipeDismissBehavior that lets a captured view move only horizontally and only
 * in the allowed swipe direction, fades it as it moves, and on release decides whether to settle
 * it one width to a side or back at its start. onViewCaptured records the pointer and the view's
 * starting left edge in startX, which the clamp, fade and release logic all measure from;
 * onViewReleased clears the pointer again.
 */
package app.ui.dismiss;

import app.exif.AppUtils;

import app.dispatch.DispatchTask;

import app.ui.util.ViewTags;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends AppUtils {

    /**
     * -1 while no pointer holds the view; while one does, tryCaptureView refuses other pointers.
     */
    public int activePointerId;

    public final SwipeDismissBehavior behavior;

    public int startX;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final void onViewCaptured(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops the parent from taking over the touch stream during the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float width = (float) child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // The fade starts and ends at fractions of the width past startX: for width 200, start
        // 0.1, end 0.6 and startX 0, fadeStart is 20 and fadeEnd 120, so left 70 gives alpha 1 -
        // 50/100 = 0.5.
        float fadeStart = (swipeDismissBehavior.alphaStartSwipeDistance * width) + ((float) this.startX);
        float fadeEnd = (swipeDismissBehavior.alphaEndSwipeDistance * ((float) child.getWidth())) + ((float) this.startX);
        if (((float) left) <= fadeStart) {
            child.setAlpha(1.0f);
        } else if (((float) left) >= fadeEnd) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((((float) left) - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xVelocity, float yVelocity) {
        int targetValueX;
        this.activePointerId = -1;
        int width = child.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A non-zero horizontal velocity counts as a fling and is judged by its direction alone; a
        // zero velocity falls back to the distance moved.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewTags.tags;
            boolean isRtl = child.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            boolean flingMatches;
            // Layout direction 1 is right-to-left. swipeDirection 2 accepts either way, 0 needs a
            // rightward fling in left-to-right layouts and a leftward one in right-to-left, 1
            // needs the opposite, and any other value never matches.
            if (swipeDirection == 2) {
                flingMatches = true;
            } else if (swipeDirection == 0) {
                flingMatches = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (swipeDirection == 1) {
                flingMatches = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                flingMatches = false;
            }
            if (!flingMatches) {
                targetValueX = this.startX;
                dismiss = false;
            } else if (child.getLeft() < this.startX) {
                targetValueX = this.startX - width;
            } else {
                targetValueX = this.startX + width;
            }
        } else if (Math.abs(child.getLeft() - this.startX) >= Math.round(((float) child.getWidth()) * 0.5F)) {
            if (child.getLeft() < this.startX) {
                targetValueX = this.startX - width;
            } else {
                targetValueX = this.startX + width;
            }
        } else {
            targetValueX = this.startX;
            dismiss = false;
        }
        // The settle task, which carries the dismiss decision, is posted only when
        // settleCapturedViewAt reports motion still to run.
        if (swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(targetValueX, child.getTop())) {
            DispatchTask settleTask = new DispatchTask(swipeDismissBehavior, child, dismiss);
            WeakHashMap weakHashMap = ViewTags.tags;
            child.postOnAnimation(settleTask);
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        int capturedPointerId = this.activePointerId;
        // Capture fails if a different pointer already owns the drag or the behaviour refuses this
        // view.
        if ((capturedPointerId != -1 && capturedPointerId != pointerId) || !this.behavior.canSwipeDismissView(child)) {
            return false;
        }
        return true;
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View child) {
        boolean isRtl;
        WeakHashMap weakHashMap = ViewTags.tags;
        if (child.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        int min;
        int max;
        // Direction 0 lets the view move only toward the layout's end side, direction 1 only
        // toward the start side, and other values both; for startX 0, width 200, direction 0 in
        // left-to-right layout, left -30 clamps to 0 and 250 to 200.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.startX - child.getWidth();
                max = this.startX;
            } else {
                min = this.startX;
                max = child.getWidth() + min;
            }
        } else if (swipeDirection != 1) {
            min = this.startX - child.getWidth();
            max = child.getWidth() + this.startX;
        } else if (!isRtl) {
            min = this.startX - child.getWidth();
            max = this.startX;
        } else {
            min = this.startX;
            max = child.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(int top, View child) {
        // Returning the current top pins the view vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
