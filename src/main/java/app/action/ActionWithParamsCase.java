/*
 * Replays one of two composable calls as a Function2 over a Composer and an Integer. Both calls
 * are fed from the same stored Modifier, String and AnnotatedString. caseIndex 0 draws
 * ComposeUtils.LabelText, and any other value draws ViewHelpers.ImageOrPlaceholder.
 */
package app.action;

import app.chat.ui.ComposeUtils;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import app.ui.util.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionWithParamsCase implements Function2 {
    public final int caseIndex;
    public final int changedFlags;
    public final Modifier config;
    public final AnnotatedString modifier;
    public final String title;

    public ActionWithParamsCase(Modifier config, String title, AnnotatedString modifier, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.config = config;
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 is singled out, so a caseIndex of 1, 5 or -1 all select the image branch.
        switch (this.caseIndex) {
            case 0:
                // Both branches set the lowest bit on the stored flags before updateChangedFlags,
                // for example 8 becomes 9, so the flag handling does not depend on the branch.
                int labelFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                String restartScope = this.title;
                final AnnotatedString properties = this.modifier;
                ComposeUtils.LabelText(this.config, restartScope, properties, composer, labelFlags);
                return Unit.INSTANCE;
            default:
                int imageFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                String restartScope2 = this.title;
                final AnnotatedString modifier = this.modifier;
                ViewHelpers.ImageOrPlaceholder(this.config, restartScope2, modifier, composer, imageFlags);
                return Unit.INSTANCE;
        }
    }
}
