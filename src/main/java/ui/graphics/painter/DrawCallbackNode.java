package ui.graphics.painter;

import ui.modifier.SampleStream;

import kotlin.jvm.functions.Function1;

import ui.node.DrawingNode;
import ui.node.NodeDrawScope;

/**
 * Draw node that runs the callback and then draws the content.
 */
public final class DrawCallbackNode extends SampleStream implements DrawingNode {

    public Function1 save;

    @Override
    public final void draw(NodeDrawScope buffer) {
        this.save.invoke(buffer);
        // Content is drawn after the callback, so it lies over whatever the callback drew.
        buffer.drawContent();
    }

    @Override
    public final void onMeasureResultChanged() {
    }
}
