/*
 * Composable lambda that reads one field of a tab's JSONObject config and resolves it through
 * TabConfig. Kinds 0 and 1 return a Painter for selectedIcon or unselectedIcon; kind 2 and any
 * higher kind return a String for selectedLabel or unselectedLabel. Each case wraps the call in
 * its own replace group, and the changed argument is only unboxed.
 */
package app.home;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class TabLabelLambda implements Function2 {
    public final int kind;
    public final JSONObject config;

    public TabLabelLambda(JSONObject config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke(Object rawComposer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)rawComposer;
                ((Number)flags).intValue();
                composer.startReplaceGroup(-1654738908);
                // opt returns null for a missing key, which resolveIcon turns into the home icon
                // rather than failing.
                Painter resolveIcon = TabConfig.resolveIcon(this.config.opt("selectedIcon"), composer);
                composer.endReplaceGroup();
                return resolveIcon;
            }
            case 1: {
                Composer composer = (Composer)rawComposer;
                ((Number)flags).intValue();
                composer.startReplaceGroup(698049923);
                Painter resolveIcon = TabConfig.resolveIcon(this.config.opt("unselectedIcon"), composer);
                composer.endReplaceGroup();
                return resolveIcon;
            }
            case 2: {
                Composer composer = (Composer)rawComposer;
                ((Number)flags).intValue();
                composer.startReplaceGroup(1420921152);
                // A missing label key reaches resolveLabel as null and comes back as the text
                // null.
                String styledText = TabConfig.resolveLabel(this.config.opt("selectedLabel"), composer);
                composer.endReplaceGroup();
                return styledText;
            }
            default: {
                Composer composer = (Composer)rawComposer;
                ((Number)flags).intValue();
                composer.startReplaceGroup(-521257313);
                String styledText = TabConfig.resolveLabel(this.config.opt("unselectedLabel"), composer);
                composer.endReplaceGroup();
                return styledText;
            }
        }
    }

}
