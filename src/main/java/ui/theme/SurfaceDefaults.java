/*
 * Holds composition locals and preset SurfaceSpec and ElevationTokens values. It also picks an
 * Indication for a surface: a remembered ripple when LocalSurfaceElevation is true, and otherwise
 * a SurfaceSpec. When radius and color are left unspecified, one of the two shared specs is
 * reused.
 */
package ui.theme;

import runtime.Composer;
import runtime.ProvidableLocal;
import runtime.ProvidedDefault;
import runtime.StateFactory;

import graphics.Color3;

import ripple.ElevationTokens;
import ripple.RippleKt;

import indication.Indication;

import unit.Dp;

public abstract class SurfaceDefaults {
    public static final SurfaceSpec highElevationSurface;
    public static final ElevationTokens highElevationTokens;
    public static final ProvidableLocal LocalSurfaceElevation;
    public static final SurfaceSpec lowElevationSurface;
    public static final ElevationTokens lowElevationTokens;
    public static final ElevationTokens mediumElevationTokens;
    public static final ProvidedDefault surfaceStyle;

    static {
        DefaultFactory defaultFactory = DefaultFactory.surfaceElevation;
        LocalSurfaceElevation = new ProvidableLocal(defaultFactory);
        surfaceStyle = new ProvidedDefault(StateFactory.INSTANCE, DefaultFactory.surfaceStyle);
        // The two shared specs differ only in their bounded flag; both use a NaN radius and
        // Color3.Unspecified, which matches the default case the method reuses them for.
        lowElevationSurface = new SurfaceSpec(true, Float.NaN, Color3.Unspecified);
        highElevationSurface = new SurfaceSpec(false, Float.NaN, Color3.Unspecified);
        // Each token set holds four floats. Every value in the low set is twice the medium one,
        // and high matches medium except in the last value.
        ElevationTokens elevationTokens = new ElevationTokens(0.16f, 0.24f, 0.08f, 0.24f);
        lowElevationTokens = elevationTokens;
        mediumElevationTokens = new ElevationTokens(0.08f, 0.12f, 0.04f, 0.12f);
        highElevationTokens = new ElevationTokens(0.08f, 0.12f, 0.04f, 0.1f);
    }

    /**
     * Bits of defaults choose which arguments fall back: bit value 1 sets bounded, and otherwise
     * it is false; bit value 4 replaces color with Color3.Unspecified. For example, defaults 5
     * gives a bounded indication with an unspecified color. Only the bits of changed under mask
     * 0x3fe reach rememberRipple.
     */
    public static final Indication surfaceBorderStroke$default(long color, Composer composer, int changed, int defaults) {
        boolean bounded;
        if ((defaults & 1) != 0) {
            bounded = true;
        } else {
            bounded = false;
        }
        long rippleColor = (defaults & 4) != 0 ? Color3.Unspecified : color;
        if (((Boolean) composer.consume(LocalSurfaceElevation)).booleanValue()) {
            composer.startReplaceableGroup(96412190);
            Indication rememberRipple = RippleKt.rememberRipple(bounded, Float.NaN, rippleColor, composer, changed & 0x3fe);
            composer.endReplaceableGroup(false);
            return rememberRipple;
        }
        // This empty group keeps the start and end calls balanced on this branch, even though
        // nothing is composed inside it.
        composer.startReplaceableGroup(96503175);
        composer.endReplaceableGroup(false);
        // Default radius and color reuse the shared instances
        if (!Dp.bothUnspecified(Float.NaN, Float.NaN) || !Color3.isSameColor(rippleColor, Color3.Unspecified)) {
            return new SurfaceSpec(bounded, Float.NaN, rippleColor);
        } else if (bounded) {
            return lowElevationSurface;
        } else {
            return highElevationSurface;
        }
    }
}
