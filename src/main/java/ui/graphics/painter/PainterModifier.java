/*
 * Sizes and draws a Painter inside a layout node. Measurement passes incoming constraints through
 * modifyConstraints, which fits the painter's intrinsic size to them with contentScale when
 * sizeToIntrinsics is set and the painter reports a size. The four intrinsic queries reuse that
 * same method. Drawing repeats the fit against the actual draw area, positions the result with
 * alignment, draws the painter at that offset and then the wrapped content. painter, alignment and
 * contentScale must be non-null before draw, which dereferences all three.
 */
package ui.graphics.painter;

import ui.modifier.Alignment;
import ui.modifier.SampleStream;

import app.chat.util.ChatUtils;
import app.collections.EmptyContext;
import app.core.MiscUtils;
import app.core.util.ServiceHolder;

import ui.geometry.Size2;

import ui.graphics.ColorFilter;
import ui.graphics.paint.Painter;

import ui.lambdas.PlacementLambda;

import ui.layout.ContentScale;
import ui.layout.Measurable;
import ui.layout.MeasureResult;
import ui.layout.MeasureScope;
import ui.layout.Placeable;
import ui.layout.Scaling;

import ui.node.DrawingNode;
import ui.node.IntrinsicScope;
import ui.node.MeasuringNode;
import ui.node.NodeDrawScope;

import ui.unit.Constraints;

/**
 * Draws the painter, optionally sizing the layout from the painter's intrinsic size when it has one.
 */
public final class PainterModifier extends SampleStream implements MeasuringNode, DrawingNode {

    /**
     * Provides the intrinsic size used by the sizing paths and does the actual drawing.
     */
    public Painter painter;

    /**
     * When false, shouldUseIntrinsics is false: intrinsic queries defer to the child, and bounded
     * constraints skip the painter's size entirely.
     */
    public boolean sizeToIntrinsics;

    public Alignment alignment;

    public ContentScale contentScale;

    /**
     * alpha and colorFilter are handed to painter.draw unchanged.
     */
    public float alpha;

    public ColorFilter colorFilter;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, Measurable measurable, int height) {
        int measured;
        if (this.shouldUseIntrinsics()) {
            long constraints = MiscUtils.constraintsOf(0, height, 7);
            constraints = this.modifyConstraints(constraints);
            int maxWidth = Constraints.getMinWidth(constraints);
            measured = measurable.minIntrinsicWidth(height);
            measured = Math.max(maxWidth, measured);
        } else {
            measured = measurable.minIntrinsicWidth(height);
        }
        return measured;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The child is measured with the fitted constraints, and the layout reports exactly the
        // child's resulting width and height.
        Placeable placeable = measurable.measure(this.modifyConstraints(constraints));
        int currentWidth = placeable.width;
        int currentHeight = placeable.height;
        PlacementLambda placementBlock = new PlacementLambda(placeable, 1);
        return measureScope.layout(currentWidth, currentHeight, EmptyContext.INSTANCE, placementBlock);
    }

    @Override
    public final void onMeasureResultChanged() {
    }

    @Override
    public final void draw(NodeDrawScope buffer) {
        // Each dimension comes from the intrinsic size if it is specified, and from the draw area
        // otherwise. For example, a painter with no intrinsic size in a 300x200 area gets a scaled
        // size of 300x200.
        long size = this.painter.getIntrinsicSize();
        long scaledSize = MiscUtils.packSize(hasSpecifiedWidth(size) ? Size2.getWidth(size) :
                        Size2.getWidth(buffer.drawScope.drawContext.getSize())
                , hasSpecifiedHeight(size) ? Size2.getHeight(size) : Size2.getHeight(buffer.drawScope.drawContext.getSize()));
        // A zero-width or zero-height draw area gives a zero destination size, and the
        // contentScale factor is not computed in that case.
        long destinationSize =
                Size2.getWidth(buffer.drawScope.drawContext.getSize()) == 0.0f
                        || Size2.getHeight(buffer.drawScope.drawContext.getSize()) == 0.0f
                        ? 0L
                        : Scaling.times(scaledSize, this.contentScale.computeScaleFactor(scaledSize, buffer.drawScope.drawContext.getSize()));
        // Both sizes are rounded to whole pixels and packed as int pairs before alignment yields a
        // packed offset.
        long alignedPosition = this.alignment.align(
                ChatUtils.packInts(Math.round(Size2.getWidth(destinationSize)), Math.round(Size2.getHeight(destinationSize))),
                ChatUtils.packInts(Math.round(Size2.getWidth(buffer.drawScope.drawContext.getSize())), Math.round(Size2.getHeight(buffer.drawScope.drawContext.getSize()))),
                buffer.getLayoutDirection());
        // The high 32 bits hold x and the low 32 bits hold y. The int cast keeps the sign, so a
        // low word of 0xFFFFFFFB becomes y = -5.
        float alignedPositionX = (int) (alignedPosition >> 32);
        float alignedPositionY = (int) (alignedPosition & 0xffffffffL);

        final ServiceHolder service = (ServiceHolder) buffer.drawScope.drawContext.canvas;
        // The canvas must be a ServiceHolder or this cast throws. The finally block undoes the
        // translation even if painter.draw throws, so later drawing is not left shifted.
        service.translate(alignedPositionX, alignedPositionY);
        try {
            this.painter.draw(buffer, destinationSize, alpha, colorFilter);
        } finally {
            service.translate(-alignedPositionX, -alignedPositionY);
        }
        // Content is drawn after the painter, so it appears on top of it.
        buffer.drawContent();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, Measurable measurable, int width) {
        int measured;
        if (this.shouldUseIntrinsics()) {
            long constraints = MiscUtils.constraintsOf(0, width, 7);
            constraints = this.modifyConstraints(constraints);
            int maxHeight = Constraints.getMinWidth(constraints);
            measured = measurable.maxIntrinsicWidth(width);
            measured = Math.max(maxHeight, measured);
        } else {
            measured = measurable.maxIntrinsicWidth(width);
        }
        return measured;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, Measurable measurable, int height) {
        int measured;
        if (this.shouldUseIntrinsics()) {
            long constraints = MiscUtils.constraintsOf(height, 0, 13);
            constraints = this.modifyConstraints(constraints);
            int maxWidth = Constraints.getMinHeight(constraints);
            measured = measurable.minIntrinsicHeight(height);
            measured = Math.max(maxWidth, measured);
        } else {
            measured = measurable.minIntrinsicHeight(height);
        }
        return measured;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, Measurable measurable, int width) {
        int measured;
        if (this.shouldUseIntrinsics()) {
            long constraints = MiscUtils.constraintsOf(width, 0, 13);
            constraints = this.modifyConstraints(constraints);
            int maxHeight = Constraints.getMinHeight(constraints);
            measured = measurable.maxIntrinsicHeight(width);
            measured = Math.max(maxHeight, measured);
        } else {
            measured = measurable.maxIntrinsicHeight(width);
        }
        return measured;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + sizeToIntrinsics + ", alignment=" + alignment + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ")";
    }

    /**
     * False for the unspecified constant, and for an infinite or NaN height.
     */
    public final static boolean hasSpecifiedHeight(long size) {
        if (Size2.sizeEquals(size, 9205357640488583168L)) {
            return false;
        }
        float height = Size2.getHeight(size);
        return (Float.isInfinite(height) || Float.isNaN(height)) ? false : true;
    }

    /**
     * False for the unspecified constant, and for an infinite or NaN width.
     */
    public final static boolean hasSpecifiedWidth(long size) {
        if (Size2.sizeEquals(size, 9205357640488583168L)) {
            return false;
        }
        float width = Size2.getWidth(size);
        return (Float.isInfinite(width) || Float.isNaN(width)) ? false : true;
    }

    /**
     * Compares the packed long directly, so a size with only one NaN dimension still counts as
     * usable here; later steps check each dimension on its own.
     */
    public final boolean shouldUseIntrinsics() {
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    /**
     * Fits the painter's size to the source constraints. It returns early when intrinsics are off
     * and both dimensions are bounded, or when both are fixed. Otherwise it takes the intrinsic
     * dimensions (falling back to the source minimums), clamps them, scales them with contentScale
     * if intrinsics apply, and clamps the result once more.
     */
    public final long modifyConstraints(long sourceConstraints) {
        boolean hasBoundedDimens = Constraints.hasBoundedWidth(sourceConstraints) && Constraints.hasBoundedHeight(sourceConstraints);
        boolean hasFixedDimens = Constraints.hasFixedWidth(sourceConstraints) && Constraints.hasFixedHeight(sourceConstraints);
        // Because && binds tighter than ||, fixed width and height take this branch even when
        // intrinsics apply. For example, with intrinsics off and constraints 0..200 by 0..300, the
        // copy is built from 200 and 300.
        if (!this.shouldUseIntrinsics() && hasBoundedDimens || hasFixedDimens) {
            return Constraints.copy(sourceConstraints, Constraints.getMaxWidth(sourceConstraints), 0, Constraints.getMaxHeight(sourceConstraints), 0, 10);
        }
        long intrinsicSize = this.painter.getIntrinsicSize();
        // An unspecified intrinsic width falls back to the source min width; the height follows
        // the same rule.
        int constrainWidth = hasSpecifiedWidth(intrinsicSize) ?
                Math.round(Size2.getWidth(intrinsicSize)) :
                Constraints.getMinWidth(sourceConstraints);
        int constrainHeight = hasSpecifiedHeight(intrinsicSize) ?
                Math.round(Size2.getHeight(intrinsicSize)) :
                Constraints.getMinHeight(sourceConstraints);
        long constraints = MiscUtils.packSize(
                MiscUtils.clampHeight(constrainWidth, sourceConstraints),
                MiscUtils.clampWidth(constrainHeight, sourceConstraints));
        // Only specified intrinsic dimensions are kept; each missing one is taken from the clamped
        // size. For example, with an intrinsic size of 100x50 inside 0..200 by 0..300 and a
        // contentScale factor of 1, the result is 100x50.
        if (this.shouldUseIntrinsics()) {
            long painterSize = MiscUtils.packSize(
                    !hasSpecifiedWidth(this.painter.getIntrinsicSize()) ?
                            Size2.getWidth(constraints) :
                            Size2.getWidth(this.painter.getIntrinsicSize()),
                    !hasSpecifiedHeight(this.painter.getIntrinsicSize()) ?
                            Size2.getHeight(constraints) :
                            Size2.getHeight(this.painter.getIntrinsicSize()));
            // A clamped size of zero in either dimension collapses the result to zero rather than
            // asking contentScale for a factor.
            if (Size2.getWidth(constraints) == 0.0f || Size2.getHeight(constraints) == 0.0f) {
                constraints = 0L;
            } else {
                constraints = Scaling.times(painterSize, this.contentScale.computeScaleFactor(painterSize, constraints));
            }
        }
        // The result is rounded and clamped again, so the scaled size cannot leave the source
        // bounds.
        return Constraints.copy(sourceConstraints, MiscUtils.clampHeight(Math.round(Size2.getWidth(constraints)), sourceConstraints), 0, MiscUtils.clampWidth(Math.round(Size2.getHeight(constraints)), sourceConstraints), 0, 10);
    }
}
