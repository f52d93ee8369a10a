/*
 * Placeholder draw parameters built from shared constants: a SimpleDensity of 1 and 1,
 * left-to-right layout, and the unspecified packed size.
 */
package ui.graphics.painter;

import ui.unit.Density;
import ui.unit.LayoutDirection;
import ui.unit.SimpleDensity;

public final class EmptyDrawParams implements DrawParams {

    /**
     * One shared instance is enough because the class holds no per-instance state.
     */
    public final static EmptyDrawParams INSTANCE = new EmptyDrawParams();

    public final static SimpleDensity unitDensity = new SimpleDensity(1.0f, 1.0f);

    @Override
    public final Density getDensity() {
        return unitDensity;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    // Packed NaN width and height: no size.
    @Override
    public final long getSize() {
        // PainterModifier compares intrinsic sizes with this same constant to detect that no size
        // was given.
        return 9205357640488583168L;
    }
}
