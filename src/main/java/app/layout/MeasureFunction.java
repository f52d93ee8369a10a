package app.layout;

public interface MeasureFunction {
    /**
     * Implementations must follow this order: width, node, height, then parent.
     */
    long measure(float width, LayoutNode node, float height, LayoutNode parent);
}
