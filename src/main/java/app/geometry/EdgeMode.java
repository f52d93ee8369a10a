/*
 * A two-value enum, PADDING or MARGIN, with no fields or behavior of its own.
 */
package app.geometry;

public enum EdgeMode {
    PADDING,
    MARGIN;
}
