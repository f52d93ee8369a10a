/*
 * Picks the content color to draw on a given color. It matches the color against the palette read
 * from LocalColors in the current composition. When no slot matches, it falls back to the button
 * text provided value.
 */
package ui.theme;

import graphics.Color3;

import runtime.Composer;
import runtime.ProvidableLocal;

public abstract class ContentColorKt {
    /**
     * Composition local for the current Colors; its default comes from DefaultFactory.colors when
     * no value is provided.
     */
    public static final ProvidableLocal LocalColors;

    static {
        DefaultFactory defaultFactory = DefaultFactory.colors;
        LocalColors = new ProvidableLocal(defaultFactory);
    }

    /**
     * Checks the palette slots in the order primary, primaryVariant, secondary, secondaryVariant,
     * background, surface, error, and the first match wins. Each variant shares its base color's
     * on-color. For example, a color equal to secondaryVariant yields onSecondary. The replaceable
     * group's start and end calls must stay paired around the consume calls.
     */
    public static final long contentColorFor(long color, Composer composer) {
        long contentColor;
        composer.startReplaceableGroup(-702395103);
        long result = Color3.Unspecified;
        Colors colors = (Colors) composer.consume(LocalColors);
        if (Color3.isSameColor(color, colors.getPrimary())) {
            contentColor = ((Color3) colors.onPrimary.getValue()).value;
        } else if (Color3.isSameColor(color, ((Color3) colors.primaryVariant.getValue()).value)) {
            contentColor = ((Color3) colors.onPrimary.getValue()).value;
        } else if (Color3.isSameColor(color, ((Color3) colors.secondary.getValue()).value)) {
            contentColor = ((Color3) colors.onSecondary.getValue()).value;
        } else if (Color3.isSameColor(color, ((Color3) colors.secondaryVariant.getValue()).value)) {
            contentColor = ((Color3) colors.onSecondary.getValue()).value;
        } else if (Color3.isSameColor(color, ((Color3) colors.background.getValue()).value)) {
            contentColor = ((Color3) colors.onBackground.getValue()).value;
        } else if (Color3.isSameColor(color, colors.getSurface())) {
            contentColor = colors.getOnSurface();
        } else if (Color3.isSameColor(color, ((Color3) colors.error.getValue()).value)) {
            contentColor = ((Color3) colors.onError.getValue()).value;
        } else {
            contentColor = result;
        }
        // 16 is the unspecified color value; fall back to the provided one
        if (contentColor == 16) {
            result = ((Color3) composer.consume(ButtonTokens.buttonTextStyle)).value;
        } else {
            result = contentColor;
        }
        composer.endReplaceableGroup(false);
        return result;
    }
}
