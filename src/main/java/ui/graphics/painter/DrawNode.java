/*
 * Its draw hands the scope to the save callback and never calls drawContent itself.
 */
package ui.graphics.painter;

import ui.modifier.SampleStream;

import kotlin.jvm.functions.Function1;

import ui.node.DrawingNode;
import ui.node.NodeDrawScope;

/**
 * Draw node that leaves all drawing to the callback.
 */
public final class DrawNode extends SampleStream implements DrawingNode {

    public Function1 save;

    @Override
    public final void draw(NodeDrawScope buffer) {
        // save must be assigned before the first draw, or this throws NullPointerException.
        this.save.invoke(buffer);
    }

    @Override
    public final void onMeasureResultChanged() {
    }
}
