/*
 * Layer provider that delegates to parentContext and records each layer it creates, so
 * releaseGraphicsLayers can hand them all back in one pass. createLayer needs a parent and throws
 * without one, while releaseLayer quietly does nothing in that case. The tracking list is created
 * on the first createLayer and kept for reuse after each release.
 */
package ui.graphics.painter;

import ui.collection.MutableItemList;

import ui.graphics.LayerProvider;
import ui.graphics.layer.GraphicsLayer;

import app.util.ParcelWriter;

import app.ui.util.ViewHelpers;

public final class GraphicsContextHolder implements LayerProvider {

    public LayerProvider parentContext;

    public MutableItemList graphicsContext;

    @Override
    public final void releaseLayer(GraphicsLayer layer) {
        // Only forwards to the parent; the list of created layers stays unchanged here.
        LayerProvider context = this.parentContext;
        if (context != null) {
            context.releaseLayer(layer);
        }
    }

    @Override
    public final GraphicsLayer createLayer() {
        GraphicsLayer currentLayer;
        LayerProvider context = this.parentContext;
        if (context != null) {
            currentLayer = context.createLayer();
            MutableItemList graphicsContext = this.graphicsContext;
            // The list is created lazily, so a holder that never creates a layer never allocates
            // one.
            if (graphicsContext != null) {
                graphicsContext.add(currentLayer);
            } else {
                MutableItemList newGfx = new MutableItemList(1);
                newGfx.add(currentLayer);
                this.graphicsContext = newGfx;
            }
            return currentLayer;
        }
        ViewHelpers.throwIllegalState("GraphicsContext not provided");
        // Reached only if throwIllegalState returns, in which case throw null raises
        // NullPointerException.
        throw null;
    }

    public final void releaseGraphicsLayers() {
        MutableItemList graphicsContext = this.graphicsContext;

        if (graphicsContext != null) {
            Object[] layers = graphicsContext.content;
            int count = graphicsContext.size;

            // Reads size once into count, so the loop visits only the layers present when the
            // release began.
            for(int i = 0; i < count; ++i) {
                Object layer = layers[i];

                this.releaseLayer((GraphicsLayer) layer);
            }

            // Nulls the used slots before zeroing size, so the backing array drops its layer
            // references while the list object is kept for later layers.
            ParcelWriter.fill(graphicsContext.content, (Object)null, 0, graphicsContext.size);
            graphicsContext.size = 0;

        }
    }
}
