/*
 * Captures the arguments of an image item call so that it can be re-run later with only a
 * Composer. Invoking it casts the first argument to a Composer and ignores the second. It then
 * calls ViewHelpers.ImageItem with the stored item, selected flag, state and both callbacks. Both
 * kind branches do exactly the same thing.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

import app.gallery.ImageItem;
import app.ui.util.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes the image item with updated changed flags. */
public final class ComposeUpdateLambda implements Function2 {
	public final int kind;
	public final ImageItem item;
	public final boolean selected;
	public final MutableState state;
	public final Function1 onChange;
	public final Function1 onDismiss;
	/**
	 * Changed-flag bits captured from the original call and reused on every re-invocation.
	 */
	public final int changeFlags;

	public ComposeUpdateLambda(ImageItem item, boolean selected, MutableState state, Function1 onChange, Function1 onDismiss, int changeFlags, int kind) {
		this.kind = kind;
		this.item = item;
		this.selected = selected;
		this.state = state;
		this.onChange = onChange;
		this.onDismiss = onDismiss;
		this.changeFlags = changeFlags;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0: {
				final Composer composer = (Composer) p;
				// Sets the low bit of the captured flags before ComposerUtils.updateChangedFlags
				// converts them; for example, captured flags 6 become 7 before conversion.
				final int changed = ComposerUtils.updateChangedFlags(this.changeFlags | 1);
				Function1 onChange = this.onChange;
				Function1 onDismiss = this.onDismiss;
				ViewHelpers.ImageItem(this.item, this.selected, this.state, onChange, onDismiss, composer, changed);
				return Unit.INSTANCE;
			}
			default: {
				final Composer composer = (Composer) p;
				final int changed = ComposerUtils.updateChangedFlags(this.changeFlags | 1);
				Function1 onChange = this.onChange;
				Function1 onDismiss = this.onDismiss;
				ViewHelpers.ImageItem(this.item, this.selected, this.state, onChange, onDismiss, composer, changed);
				return Unit.INSTANCE;
			}
		}
	}
}
