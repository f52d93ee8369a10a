/*
 * Builds three spacing specs in one static block, each bound to its own spacing property: small
 * over 0..18, medium and large over 0..59.
 */
package app.chat.config;

import app.chat.fields.NumberFieldSpec;
import app.chat.fields.PropertyAccessor;

public abstract class ThemeDefaults {

    public static final NumberFieldSpec smallSpacing;

    public static final NumberFieldSpec mediumSpacing;

    public static final NumberFieldSpec largeSpacing;

    static {
        // All three specs share a single ScreenViewModel instance.
        ScreenViewModel screenViewModel = new ScreenViewModel();
        // Compared with ListDefaults, these pass a 0 and the shared ScreenViewModel where those
        // pass two nulls, and 8 instead of 56 as the last argument.
        smallSpacing = new NumberFieldSpec(new PropertyAccessor(SmallSpacingProperty.INSTANCE), 0, 18, 0, screenViewModel, 8);
        mediumSpacing = new NumberFieldSpec(new PropertyAccessor(MediumSpacingProperty.INSTANCE), 0, 59, 0, screenViewModel, 8);
        largeSpacing = new NumberFieldSpec(new PropertyAccessor(LargeSpacingProperty.INSTANCE), 0, 59, 0, screenViewModel, 8);
    }
}
