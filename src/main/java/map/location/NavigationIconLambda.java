/*
 * Composable icon content with two shared instances. CLEAR (variant 0) draws the close image
 * described as "Clear". BACK, like any nonzero variant, draws the back-arrow icon described as
 * "Back". Both return Unit and skip drawing when the skip test below allows it.
 */
package map.location;

import ui.ModifierCompanion;
import androidx.compose.runtime.Composer;
import app.exif.AppUtils;
import app.executor3.CrashState;
import app.ui.compose.IconComposables;
import com.ok.intl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationIconLambda implements Function2 {

    public static final NavigationIconLambda CLEAR = new NavigationIconLambda(0);

    public static final NavigationIconLambda BACK = new NavigationIconLambda(1);

    public final int variant;

    public NavigationIconLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Draws unless the low two flag bits equal 2 and the composer is skipping: flags 6
                // give 6 & 3 = 2, so a skipping composer jumps to the group end, while flags 7
                // give 3 and always draw.
                if ((((Number) flagsObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppUtils.PainterImage(CrashState.painterResource(R.drawable.ic_close_svg, composer, 0), "Clear", androidx.compose.foundation.layout.c_2.i(ModifierCompanion.INSTANCE, 24), null, null, 0.0f, null, composer, 432, 120);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer iconComposer = (Composer) composerObj;
                // Same skip test as the close branch, applied to the back icon.
                if ((((Number) flagsObj).intValue() & 3) != 2 || !iconComposer.getSkipping()) {
                    IconComposables.Icon(CrashState.painterResource(R.drawable.ic_arrow_back_svg, iconComposer, 0), "Back", null, 0L, iconComposer, 48, 12);
                    break;
                } else {
                    iconComposer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
