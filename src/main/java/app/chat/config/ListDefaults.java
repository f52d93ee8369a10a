/*
 * Shared field specs: one generic spec over ConfigProperty and three number specs, each bound to
 * its own property through a PropertyAccessor. Where ThemeDefaults passes a 0 and a
 * ScreenViewModel, these number specs pass two nulls.
 */
package app.chat.config;

import app.chat.fields.GenericFieldSpec;
import app.chat.fields.NumberFieldSpec;
import app.chat.fields.PropertyAccessor;

public abstract class ListDefaults {

    public static final GenericFieldSpec defaultConfig =
            new GenericFieldSpec(new PropertyAccessor(ConfigProperty.INSTANCE), null, 14);

    // Value ranges 1..12, 1..31 and 1..7.
    public static final NumberFieldSpec monthRange =
            new NumberFieldSpec(new PropertyAccessor(FetchStateContinuation.INSTANCE), 1, 12, null, null, 56);

    public static final NumberFieldSpec dayRange =
            new NumberFieldSpec(new PropertyAccessor(BitmapStore.INSTANCE), 1, 31, null, null, 56);

    public static final NumberFieldSpec weekdayRange =
            new NumberFieldSpec(new PropertyAccessor(CallbackLambda.INSTANCE), 1, 7, null, null, 56);
}
