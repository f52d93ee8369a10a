/*
 * Exposes a provided default for body text style, built from the shared StateFactory and
 * DefaultFactory.bodyText.
 */
package ui.theme;

import runtime.ProvidedDefault;
import runtime.StateFactory;

public abstract class TypographyTokens {
    public static final ProvidedDefault bodyTextStyle = new ProvidedDefault(StateFactory.INSTANCE, DefaultFactory.bodyText);
}
