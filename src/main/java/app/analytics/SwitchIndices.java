/*
 * Builds one shared int table at class load, sized by StringConcatHelper.values(4), with slot 3
 * set to 1 and every other slot left 0.
 */
package app.analytics;

import app.flash.StringConcatHelper;

public abstract class SwitchIndices {
    public static final int[] indices;

    static {
        int[] is = new int[StringConcatHelper.values(4).length];
        try {
            is[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        indices = is;
    }
}
