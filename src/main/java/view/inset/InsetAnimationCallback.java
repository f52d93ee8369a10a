/*
 * Follows IME window-inset animations, which are those whose type mask has bit 8 set, and records
 * them in a shared InsetState. The onStart method increments the pending count and sets a phase.
 * The onProgress method copies the current insets into the state. The onEnd method decrements
 * pending and settles the phase once none remain. Each method invalidates only when an IME
 * animation is involved; other animations pass through unchanged.
 */
package view.inset;

import app.dispatch3.Invalidator;
import app.ui.util.InsetAnimation;
import app.ui.util.WindowInsets;
import app.shared.ServiceHolder;

import androidx.datastore.preferences.protobuf.InsetsAnimationCallback;

import java.util.List;

/**
 * Insets animation callback that tracks IME animations (type mask 8) in an {@link InsetState}
 * and invalidates through the {@link Invalidator} whenever that state changes.
 */
public final class InsetAnimationCallback extends InsetsAnimationCallback {
	public final Invalidator invalidator;
	public final InsetState state;

	public InsetAnimationCallback(InsetState state, Invalidator invalidator) {
		super(1);
		this.invalidator = invalidator;
		this.state = state;
	}

	@Override
	public final void onEnd(InsetAnimation animation) {
		if ((animation.impl.getTypeMask() & 8) != 0) {
			if (--this.state.pending == 0) {
				// When the last IME animation ends, phase becomes 5 if the stored height is 0 or
				// less, and 3 otherwise. With two overlapping animations, only the second end
				// settles the phase.
				this.state.phase = (this.state.height <= 0) ? 5 : 3;
			}
			this.invalidator.invalidate();
		}
	}

	@Override
	public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
		boolean fInsetsType = false;
		for (Object animation : runningAnimations) {
			if ((((InsetAnimation) animation).impl.getTypeMask() & 8) != 0) {
				fInsetsType = true;
				break;
			}
		}
		if (fInsetsType) {
			this.state.applyInsets(insets);
			this.invalidator.invalidate();
		}
		return insets;
	}

	@Override
	public final ServiceHolder onStart(InsetAnimation animation, ServiceHolder bounds) {
		if ((animation.impl.getTypeMask() & 8) != 0) {
			// With IME animations already running, the phase toggles between 2 and 4.
			if (this.state.pending > 0) {
				this.state.phase = (this.state.phase != 2) ? 2 : 4;
			} else {
				// For the first IME animation, phase becomes 2 when the stored height is 0 or
				// less, and 4 otherwise.
				this.state.phase =
					(this.state.height <= 0) ? 2 : 4;
			}
			this.state.pending++;
			this.invalidator.invalidate();
		}
		return bounds;
	}
}
