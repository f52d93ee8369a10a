/*
 * Composable call to ChatComposeUtils.HighlightedText with a stored text, highlight string, long
 * color value and FontWeight. invoke adds the Composer and the stored flags with their lowest bit
 * set, so 2 becomes 3. The second invoke argument is only cast to Integer.
 */
package map.location;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.ui.ChatComposeUtils;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {

    public final String text;

    public final String highlight;

    public final long color;

    public final FontWeight style;

    public final int changedFlags;

    public final int variant;

    /**
     * variant comes last in the parameter list even though it is assigned first.
     */
    public TextLabelLambda(String text, String highlight, long color, FontWeight style, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.highlight = highlight;
        this.color = color;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        // Variant 0 and any other value reach the same HighlightedText call with the same
        // arguments, so variant does not change what is drawn.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ChatComposeUtils.HighlightedText(this.text, this.highlight, this.color, this.style, composer, changed);
                return unit;
            default:
                Composer otherComposer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                int otherChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ChatComposeUtils.HighlightedText(this.text, this.highlight, this.color, this.style, otherComposer, otherChanged);
                return unit;
        }
    }
}
