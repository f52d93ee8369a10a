/*
 * Holds a theme's color palette as thirteen MutableStateHolder fields: twelve colors, each wrapped
 * as a Color3, plus an isLight flag. Readers always get each field's current state value. The
 * getters unwrap the long value from the Color3. contentColorFor compares a color against these
 * slots to choose the matching on-color.
 */
package ui.theme;

import graphics.Color3;

import runtime.ComposerUtils;
import runtime.MutableStateHolder;
import runtime.StateFactory;

import com.google.android.gms.internal.measurement.v1_2;

public final class Colors {
    public final MutableStateHolder background;
    public final MutableStateHolder error;
    public final MutableStateHolder isLight;
    public final MutableStateHolder onBackground;
    public final MutableStateHolder onError;
    public final MutableStateHolder onPrimary;
    public final MutableStateHolder onSecondary;
    public final MutableStateHolder onSurface;
    public final MutableStateHolder primary;
    public final MutableStateHolder primaryVariant;
    public final MutableStateHolder secondary;
    public final MutableStateHolder secondaryVariant;
    public final MutableStateHolder surface;

    /**
     * Each long is wrapped in a new Color3 and then in its own state holder from the shared
     * StateFactory. The parameter order differs from the field declaration order. Callers pass
     * primary, primaryVariant, secondary, secondaryVariant, background, surface and error, then
     * the five on-colors in that same order. isLight is not a parameter and starts as true.
     */
    public Colors(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError) {
        StateFactory stateFactory = StateFactory.INSTANCE;
        this.primary = ComposerUtils.mutableStateOf(new Color3(primary), stateFactory);
        this.primaryVariant = ComposerUtils.mutableStateOf(new Color3(primaryVariant), stateFactory);
        this.secondary = ComposerUtils.mutableStateOf(new Color3(secondary), stateFactory);
        this.secondaryVariant = ComposerUtils.mutableStateOf(new Color3(secondaryVariant), stateFactory);
        this.background = ComposerUtils.mutableStateOf(new Color3(background), stateFactory);
        this.surface = ComposerUtils.mutableStateOf(new Color3(surface), stateFactory);
        this.error = ComposerUtils.mutableStateOf(new Color3(error), stateFactory);
        this.onPrimary = ComposerUtils.mutableStateOf(new Color3(onPrimary), stateFactory);
        this.onSecondary = ComposerUtils.mutableStateOf(new Color3(onSecondary), stateFactory);
        this.onBackground = ComposerUtils.mutableStateOf(new Color3(onBackground), stateFactory);
        this.onSurface = ComposerUtils.mutableStateOf(new Color3(onSurface), stateFactory);
        this.onError = ComposerUtils.mutableStateOf(new Color3(onError), stateFactory);
        this.isLight = ComposerUtils.mutableStateOf(Boolean.TRUE, stateFactory);
    }

    /**
     * Unwraps the current state value; the cast throws ClassCastException if the holder ever
     * stores something other than a Color3.
     */
    public final long getOnSurface() {
        return ((Color3) this.onSurface.getValue()).value;
    }

    public final long getPrimary() {
        return ((Color3) this.primary.getValue()).value;
    }

    public final long getSurface() {
        return ((Color3) this.surface.getValue()).value;
    }

    /**
     * The cast to Boolean and the unboxing mean that a null or non-Boolean value stored in isLight
     * would throw here.
     */
    public final boolean isLight() {
        return ((Boolean) this.isLight.getValue()).booleanValue();
    }

    /**
     * Builds a Colors(...) string that labels every color by name in constructor order, then ends
     * with isLight and a closing parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Colors(primary=");
        sb.append(Color3.toString(getPrimary()));
        sb.append(", primaryVariant=");
        v1_2.z(((Color3) this.primaryVariant.getValue()).value, ", secondary=", sb);
        v1_2.z(((Color3) this.secondary.getValue()).value, ", secondaryVariant=", sb);
        v1_2.z(((Color3) this.secondaryVariant.getValue()).value, ", background=", sb);
        sb.append(Color3.toString(((Color3) this.background.getValue()).value));
        sb.append(", surface=");
        sb.append(Color3.toString(getSurface()));
        sb.append(", error=");
        v1_2.z(((Color3) this.error.getValue()).value, ", onPrimary=", sb);
        v1_2.z(((Color3) this.onPrimary.getValue()).value, ", onSecondary=", sb);
        v1_2.z(((Color3) this.onSecondary.getValue()).value, ", onBackground=", sb);
        sb.append(Color3.toString(((Color3) this.onBackground.getValue()).value));
        sb.append(", onSurface=");
        sb.append(Color3.toString(getOnSurface()));
        sb.append(", onError=");
        sb.append(Color3.toString(((Color3) this.onError.getValue()).value));
        sb.append(", isLight=");
        sb.append(isLight());
        sb.append(')');
        return sb.toString();
    }
}
