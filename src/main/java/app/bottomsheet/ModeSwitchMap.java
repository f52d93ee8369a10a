/*
 * Maps each OptionStyle ordinal to a switch case number, 1 for RADIO and 0 for the rest; if RADIO
 * is missing at run time, the NoSuchFieldError is swallowed and every entry stays 0 instead of
 * class loading failing.
 */
package app.bottomsheet;

import options.OptionStyle;

public abstract class ModeSwitchMap {

    public static final int[] $SwitchMap$options$OptionStyle;

    static {
        int[] ordinals = new int[OptionStyle.values().length];
        try {
            ordinals[OptionStyle.RADIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$options$OptionStyle = ordinals;
    }

}
