/*
 * Holds one shared CornerShape instance used as the default shape.
 */
package ui.theme;

import compose.CornerShape;

public abstract class ShapeDefaults {
    public static final CornerShape DefaultShape = new CornerShape();
}
