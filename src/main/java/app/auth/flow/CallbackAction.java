/*
 * Wraps a one-argument callback and an image item as a no-argument function, so that invoking it
 * passes the stored item to the callback and returns Unit.
 */
package app.auth.flow;

import app.gallery.ImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
	public final int kind;
	public final Function1 action;
	public final ImageItem item;

	public CallbackAction(Function1 action, ImageItem item, int kind) {
		this.kind = kind;
		this.action = action;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		// Kinds 0, 1 and every other value run the same call, so kind does not change the
		// behaviour.
		switch (kind) {
			case 0: {
				this.action.invoke(item);
				return Unit.INSTANCE;
			}
			case 1: {
				this.action.invoke(item);
				return Unit.INSTANCE;
			}
			default: {
				this.action.invoke(item);
				return Unit.INSTANCE;
			}
		}
	}
}
