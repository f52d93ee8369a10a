/*
 * Draws the captured content inside a SurfaceComposables.Surface, using the stored shape modifier,
 * border brush, color, elevations and colors. On each invoke it first checks whether composition
 * may be skipped. If it is not skipped, the content is wrapped, passed through ComposableCache,
 * and the result becomes the Surface body.
 */
package app.chat3;

import runtime.Composer;

import composable.ComposableCache;

import composable.ComposableLambda;

import ui.Modifier;

import app.ui.compose.SurfaceComposables;

import graphics.BrushSpec;

import foundation.SurfaceColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatDialogLambda implements Function2 {
    public final Modifier shape;
    public final BrushSpec border;
    public final long color;
    public final float tonalElevation;
    public final float shadowElevation;
    public final SurfaceColors colors;
    public final ComposableLambda content;

    public ChatDialogLambda(Modifier shape, BrushSpec border, long color, float tonalElevation, float shadowElevation, SurfaceColors colors, ComposableLambda content) {
        this.shape = shape;
        this.border = border;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.colors = colors;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object x0, Object x1) {
        Composer composer = (Composer) x0;
        // Only the low two bits of the integer are tested: 6 & 3 is 2, so 6 skips when the
        // composer reports skipping, while 3 & 3 is 3 and always renders.
        if ((((Number) x1).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The adapter is handed to ComposableCache.remember under a fixed key, and whatever
            // that returns is used as the Surface body.
            ComposableLambda rememberedContent = ComposableCache.remember(-1137634191, new ComposeLambdaAdapter(this.content, 0), composer);
            Modifier modifier = this.shape;
            BrushSpec brushSpec = this.border;
            long color = this.color;
            float tonalElevation = this.tonalElevation;
            float shadowElevation = this.shadowElevation;
            SurfaceColors colors = this.colors;
            // The fourth argument is fixed at 0L, so no captured field reaches that slot.
            SurfaceComposables.Surface(modifier, brushSpec, color, 0L, tonalElevation, shadowElevation, colors, rememberedContent, composer, 12582912, 8);
        }
        return Unit.INSTANCE;
    }
}
