/*
 * Function2 that takes a Composer and a changed-flag int. Kind 0 renders ScreenContent, while any
 * other kind does nothing beyond possibly skipping. The shared CONTENT and OVERLAY instances cover
 * both cases.
 */
package app.home.repository;

import androidx.compose.runtime.Composer;

import screens.ScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas: {@code CONTENT} renders the screen content, {@code OVERLAY} renders nothing.
 */
public final class ContentLambda implements Function2 {
	public static final ContentLambda CONTENT = new ContentLambda(0);
	public static final ContentLambda OVERLAY = new ContentLambda(1);
	public final int kind;

	public ContentLambda(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0: {
				final Composer composer = (Composer) p;
				final int changed = ((Number) p2).intValue();
				// The group is skipped only when the low two bits of changed equal 2 and the
				// composer is skipping; for example, 6 gives 6&3=2 and may skip, while 7 gives 3
				// and renders.
				if ((changed & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					ScreenContent.render(0, composer);
				}
				return Unit.INSTANCE;
			}
			default: {
				final Composer composer = (Composer) p;
				final int changed = ((Number) p2).intValue();
				if ((changed & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
