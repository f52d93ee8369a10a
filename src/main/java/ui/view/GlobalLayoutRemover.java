/*
 * Layout listener that removes the given OnDrawOnce from the view's tree observer when a global
 * layout pass runs.
 */
package ui.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The listener to remove; it is the OnDrawOnce that registered this remover.
     */
    public final OnDrawOnce drawListener;
    public final View view;

    public GlobalLayoutRemover(OnDrawOnce drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Detaches the draw listener once the next layout pass happens.
        view.getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}
