/*
 * Builds a table indexed by ActionKind ordinal in which NOTHING maps to 1 and every other kind
 * stays 0.
 */
package favorite;

import action.ActionKind;

public abstract class FeatureSwitchMapping {
    public static final int[] $SwitchMap$action$ActionKind;

    static {
        int[] iArr = new int[ActionKind.values().length];
        try {
            iArr[ActionKind.NOTHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$action$ActionKind = iArr;
    }
}
