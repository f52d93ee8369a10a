/*
 * Compose content lambda with two modes, chosen by kind. Kind 0 reads the current item from
 * valueState and shows it for the navigation controller through MapPageComposables.showContent.
 * Any other kind wraps a remembered kind-0 instance in ComposeSurface.render. The outer instance
 * hosts the surface, and the inner one does the state read.
 */
package app.items2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.navigation.NavHostController;

import screens.MapPageComposables;
import surface.ComposeSurface;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final State valueState;
    public final NavHostController scope;

    public ContentLambda(NavHostController scope, State valueState, int kind) {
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
                    if ((flags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reading the State during composition subscribes this group, so a new
                        // value recomposes it. The cast requires the stored value to be an
                        // ItemBase.
                        ItemBase value = (ItemBase) this.valueState.getValue();
                        MapPageComposables.showContent(this.scope, value, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int flags = ((Number) p2).intValue();
                    if ((flags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // rememberComposableLambda keeps the inner lambda in the composition under
                        // this key, so recompositions reuse it with the same scope and state.
                        Function2 lambda = ComposableLambdaKt.rememberComposableLambda(1234384255, true, new ContentLambda(this.scope, this.valueState, 0), composer, 54);
                        ComposeSurface.render(false, lambda, composer, 54, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
