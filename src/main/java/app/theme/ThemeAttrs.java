package app.theme;

public abstract class ThemeAttrs {
    /**
     * Holds exactly one attribute id, so only index 0 is valid.
     */
    public static final int[] attrIds = new int[]{16842948};
}
