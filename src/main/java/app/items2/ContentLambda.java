package app.items2;

import runtime.Composer;
import runtime.MutableState;

import splash.SplashViewModel;

import screens.MapPageComposables;
import surface.ComposeSurface;
import composables.ComposableCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composable bodies, chosen by kind. Kind 0 shows the item from valueState.
 * Any other kind wraps a kind-0 instance in a ComposeSurface.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final MutableState valueState;
    public final SplashViewModel scope;

    public ContentLambda(SplashViewModel scope, MutableState valueState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int flags = ((Number) p2).intValue();
                    // Skip when nothing changed and the composer allows skipping.
                    if ((flags & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The value is read at composition time, so each pass shows the state's
                        // current item.
                        ItemBase value = (ItemBase) this.valueState.getValue();
                        MapPageComposables.showContent(this.scope, value, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int flags = ((Number) p2).intValue();
                    if ((flags & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The child lambda shares scope and valueState, so both bodies read the
                        // same state.
                        Function2 lambda = ComposableCache.composableLambda(1234384255, new ContentLambda(this.scope, this.valueState, 0), composer);
                        ComposeSurface.render(false, lambda, composer, 54, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
