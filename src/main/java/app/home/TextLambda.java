/*
 * Captured call to one of two text composables, returning Unit. Both constructors take the same
 * six values and differ only in parameter order. The one starting with modifier sets kind 1,
 * routed to ReactUtils.StyledText; the one starting with text sets kind 0, routed to
 * ComposeUi.ColoredText.
 */
package app.home;

import widgets.ComposeUi;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;

import app.util5.ReactUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final TextStyle style;
    public final long background;

    public TextLambda(Modifier modifier, String text, long color, TextStyle style, long background, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.style = style;
        this.background = background;
        this.changed = changed;
    }

    public TextLambda(String text, long color, TextStyle style, long background, Modifier modifier, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.style = style;
        this.background = background;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)rawComposer;
                ((Number)rawChanged).getClass();
                int flags = ComposerUtils.updateFlags(this.changed | 1);
                ComposeUi.ColoredText(flags, this.color, this.background, this.style, composer, this.modifier, this.text);
                return Unit.INSTANCE;
            }
            // Handles kind 1, the only other value the constructors set; both calls take the same
            // arguments in the same order.
            default: {
                Composer composer = (Composer)rawComposer;
                ((Number)rawChanged).getClass();
                int flags = ComposerUtils.updateFlags(this.changed | 1);
                ReactUtils.StyledText(flags, this.color, this.background, this.style, composer, this.modifier, this.text);
                return Unit.INSTANCE;
            }
        }
    }

}
