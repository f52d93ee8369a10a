/*
 * Declares the LocalTypography composition local and a provided default for headline style, each
 * seeded from its own DefaultFactory entry when the class loads.
 */
package ui.theme;

import runtime.ProvidableLocal;
import runtime.ProvidedDefault;
import runtime.StateFactory;

public abstract class TypographyDefaults {
    public static final ProvidableLocal LocalTypography;
    public static final ProvidedDefault headlineStyle;

    static {
        DefaultFactory defaultFactory = DefaultFactory.typography;
        LocalTypography = new ProvidableLocal(defaultFactory);
        headlineStyle = new ProvidedDefault(StateFactory.INSTANCE, DefaultFactory.headline);
    }
}
