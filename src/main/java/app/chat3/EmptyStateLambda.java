/*
 * Singleton composable body that draws one image from a drawable resource, with a modifier built
 * from ModifierCompanion.INSTANCE and the value 24.
 */
package app.chat3;

import androidx.compose.runtime.Composer;

import ui.ModifierCompanion;

import app.exif.AppUtils;

import app.executor3.CrashState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateLambda implements Function2 {
    public static final EmptyStateLambda INSTANCE = new EmptyStateLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = 2131231200;
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the integer equal 2 and the composer reports
        // skipping; otherwise the image is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
           composer.skipToGroupEnd();
        } else {
            AppUtils.PainterImage(CrashState.painterResource(i, composer, 0), null, androidx.compose.foundation.layout.c_2.i(ModifierCompanion.INSTANCE, 24), null, null, 0.0f, null, composer, 432, 120);
        }
        return Unit.INSTANCE;
    }
}
