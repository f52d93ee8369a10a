package view.inset;

import com.facebook.react.uimanager.PixelUtil;

import app.ui.util.WindowInsets;

/**
 * Keyboard (IME) inset state, updated by the insets listener and the insets animation callback.
 */
public final class InsetState {
	/**
	 * Values set by the animation callback: 2 and 4 while the IME animates, 3 or 5 once the last
	 * animation ends.
	 */
	public int phase;
	public int height;
	public int pending;   // running animations of type IME

	public InsetState() {
		this.phase = 0;
		this.height = 0;
		this.pending = 0;
	}

	public void applyInsets(WindowInsets insets) {
		// IME height above the system bars, converted from pixels.
		int imeVisibleBottom = (int) PixelUtil.toDIPFromPixel(Math.max(0, insets.impl.getInsets(8).bottom
				- insets.impl.getInsets(7).bottom));
		// In phase 3 a zero height keeps the stored one.
		if (imeVisibleBottom > 0 || this.phase != 3) {
			// Example: bottoms of 900 and 120 pixels give 780 pixels before conversion to dp; a
			// negative difference clamps to 0.
			this.height = imeVisibleBottom;
		}
	}

	public InsetState(int phase, int height, int pending) {
		this.phase = phase;
		this.height = height;
		this.pending = pending;
	}

	/**
	 * Leaves all three fields at their zero defaults.
	 */
	public InsetState(int ignored) {
	}
}
