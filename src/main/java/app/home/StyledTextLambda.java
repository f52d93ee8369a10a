/*
 * Renders text as a composable lambda in one of two modes chosen by the constructor. Mode 0 draws
 * 10sp ColoredText whose style and color follow selected and the MainNavState colors. Mode 1 draws
 * 16sp placeholder-styled text that blanks out once the MutableState flag or selected is true.
 * Both modes skip rendering when Compose reports nothing changed.
 */
package app.home;

import app.ui.compose.TextFieldDefaults;

import widgets.ComposeUi;
import text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import units.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final boolean selected;
    public final Object state;

    public StyledTextLambda(String text, boolean selected, MainNavState state) {
        this.kind = 0;
        this.text = text;
        this.selected = selected;
        this.state = state;
    }

    public StyledTextLambda(boolean selected, String text, MutableState state) {
        this.kind = 1;
        this.selected = selected;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)rawComposer;
                // Skips when the low two bits of the changed value equal 2 and the composer is
                // skipping: 6 gives 6 & 3 = 2 and may skip, while 3 always renders.
                if ((((Number)rawChanged).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();;
                } else {
                    long size = Logger2.sp(10);
                    TextStyle textStyle = this.selected ? TextStyle.STRONG : TextStyle.REGULAR;
                    // selected picks both the STRONG style and selectedColor; otherwise REGULAR
                    // with unselectedColor is used.
                    long color = this.selected ? ((MainNavState)this.state).selectedColor : ((MainNavState)this.state).unselectedColor;
                    ComposeUi.ColoredText(48, size, color, textStyle, composer, null, this.text);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)rawComposer;
                TextStyle textStyle;
                if ((((Number)rawChanged).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();;
                } else {
                    String label;
                    // The state must hold a Boolean; if it is true or selected is set, an empty
                    // label is shown instead of text.
                    if (((Boolean)((MutableState)this.state).getValue()).booleanValue() || this.selected) {
                        label = "";
                    } else {
                        label = this.text;
                    }
                    textStyle = TextStyle.PLACEHOLDER;
                    TextFieldDefaults.Text(label, null, 0L, Logger2.sp(16), null, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
