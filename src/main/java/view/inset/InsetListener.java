/*
 * On each insets dispatch, lets the view's own handling run first through ViewTags.dispatchInsets.
 * It then updates the owner's InsetState when its phase is 3. Finally it posts a ViewUpdateTask to
 * the main thread with the system-bar top and bottom insets taken from the dispatched result.
 */
package view.inset;

import layout.LayoutParamsHolder;

import app.dispatch3.Invalidator;
import app.tasks2.ViewUpdateTask;
import app.ui.util.Event;
import app.ui.util.ViewTags;
import app.ui.util.WindowInsets;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class InsetListener implements Event {
	public InsetListener(LayoutParamsHolder parent) {
		this.owner = parent;
	}

	public final LayoutParamsHolder owner;

	@Override
	public final WindowInsets onApplyInsets(View v, WindowInsets insets) {
		LayoutParamsHolder layout = this.owner;
		WindowInsets dispatched = ViewTags.dispatchInsets(v, insets);

		InsetState insetState;
		// Phase 3 is what the animation callback sets once IME animations end with a positive
		// height; this is the case where insets are applied here.
		if ((insetState = (InsetState) layout.insetState).phase == 3) {
			insetState.applyInsets(insets);
			((Invalidator) layout.invalidator).invalidate();
		}
		int systemBarsTop = dispatched.impl.getInsets(7).top;
		int systemBarsBottom = dispatched.impl.getInsets(7).bottom;

		// Posting defers the view update to the main looper instead of running it inside the
		// insets pass.
		new Handler(Looper.getMainLooper()).post(new ViewUpdateTask(layout, systemBarsTop, systemBarsBottom, 1));
		return dispatched;
	}
}
