/*
 * Holds two shared composable bodies chosen by variant and called with a UiComposer and an int of
 * change bits. Both skip their work when the low two bits equal 2 and the composer reports that it
 * is skipping. Variant 0 then draws nothing either way, while any other variant renders
 * CrashState.Content.
 */
package favorite;

import composeruntime.UiComposer;

import app.executor3.CrashState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaContent implements Function2 {
    public static final ComposableLambdaContent contentLambda = new ComposableLambdaContent(0);
    public static final ComposableLambdaContent fallbackLambda = new ComposableLambdaContent(1);
    public final int variant;

    public ComposableLambdaContent(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipRemainingGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) p0;
                    // For p1 = 6, 6 & 3 = 2, so the group is skipped if the composer allows it;
                    // for p1 = 7, 7 & 3 = 3, so Content is drawn.
                    if ((((Number) p1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipRemainingGroup();
                    } else {
                        CrashState.Content(0, composer);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
