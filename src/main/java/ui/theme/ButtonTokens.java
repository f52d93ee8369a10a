/*
 * Exposes a provided default for button text, which contentColorFor reads as a Color3 fallback.
 */
package ui.theme;

import runtime.ProvidedDefault;
import runtime.StateFactory;

public abstract class ButtonTokens {
    public static final ProvidedDefault buttonTextStyle = new ProvidedDefault(StateFactory.INSTANCE, DefaultFactory.buttonText);
}
