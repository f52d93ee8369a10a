/*
 * Builds the default ParagraphParams when the class loads, from ParagraphParams.DEFAULT with the
 * shared default shape and a text style config. It also declares the LocalFontFamily composition
 * local. withFontFamilyFallback fills in a font family only where the style has none.
 */
package ui.theme;

import compose.CornerShape;
import app.compose.ParagraphParams;

import runtime.ProvidableLocal;

import font.FontFamily;

public abstract class TextStyleDefaults {
    public static final ParagraphParams defaultTextStyle;
    public static final ProvidableLocal LocalFontFamily;

    static {
        defaultTextStyle = ParagraphParams.of(ParagraphParams.DEFAULT, 0L, 0L, null, (FontFamily) null, 0L, 0, 0L, ShapeDefaults.DefaultShape, new style.TextStyleConfig(0, style.LineBreakMode.DEFAULT), 15204351);
        DefaultFactory defaultFactory = DefaultFactory.fontFamily;
        LocalFontFamily = new ProvidableLocal(defaultFactory);
    }

    /**
     * When the style already has a font family, the same instance is returned unchanged. Otherwise
     * a copy is made through ParagraphParams.of, supplying only fontFamily, with the other
     * arguments zero or null.
     */
    public static final ParagraphParams withFontFamilyFallback(ParagraphParams paragraphParams, FontFamily fontFamily) {
        if (paragraphParams.textStyle.fontFamily == null) {
            return ParagraphParams.of(paragraphParams, 0, 0, null, fontFamily, 0, 0, 0, (CornerShape) null, (style.TextStyleConfig) null, 16777183);
        }
        return paragraphParams;
    }
}
