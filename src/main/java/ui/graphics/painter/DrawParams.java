/*
 * Read-only draw parameters: density, a size packed into a long, and layout direction.
 */
package ui.graphics.painter;

import ui.unit.Density;
import ui.unit.LayoutDirection;

public interface DrawParams {

    Density getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
