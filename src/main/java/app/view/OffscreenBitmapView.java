/*
 * Draws its children normally, then paints a snapshot of its first child over the result using
 * DST_IN. With DST_IN, pixels already drawn survive only where the snapshot is opaque, so the
 * child acts as a mask. The snapshot is retaken on the next draw after the view attaches, after a
 * changed layout, or after that child invalidates. After each capture the child is made invisible.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.facebook.react.views.view.d_2;

public final class OffscreenBitmapView extends d_2 {
    
    public Bitmap cachedBitmap;

    public boolean needsRedraw;
    public Paint paint = new Paint();

    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * Stays 0 (LAYER_TYPE_NONE) until setRenderingMode is called.
     */
    public int layerType;

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.needsRedraw) {
            // Render the first child into a bitmap, then hide the child itself.
            View childAt = getChildAt(0);
            if (childAt != null) {
                // Setting the child to 0 (VISIBLE) makes it ready to capture. Setting it to 4
                // (INVISIBLE) afterwards keeps its layout space while super.dispatchDraw stops
                // painting it directly.
                childAt.setVisibility(0);
                Bitmap bitmap = this.cachedBitmap;
                if (bitmap != null) {
                    // Recycling frees the previous snapshot's pixels. The field is overwritten
                    // below in this branch, so the recycled bitmap is never drawn again.
                    bitmap.recycle();
                }
                childAt.layout(0, 0, childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
                Bitmap createBitmap = null;
                // Bitmap.createBitmap rejects zero sizes. A child measuring, for example, 0 by 120
                // therefore leaves cachedBitmap null, and no mask is painted.
                if (childAt.getMeasuredWidth() > 0 && childAt.getMeasuredHeight() > 0) {
                    createBitmap = Bitmap.createBitmap(childAt.getMeasuredWidth(), childAt.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    childAt.draw(new Canvas(createBitmap));
                }
                this.cachedBitmap = createBitmap;
                childAt.setVisibility(4);
            }
            // The flag is cleared even when there is no child, so an empty view does not try to
            // capture again on every frame.
            this.needsRedraw = false;
        }
        if (this.cachedBitmap != null) {
            // The layer type from setRenderingMode is applied on each mask draw. The xfermode is
            // reset afterwards so that later uses of the shared paint draw normally.
            setLayerType(this.layerType, this.paint);
            this.paint.setXfermode(this.xfermode);
            canvas.drawBitmap(this.cachedBitmap, 0.0f, 0.0f, this.paint);
            this.paint.setXfermode(null);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.needsRedraw = true;
    }

    @Override
    public final void onDescendantInvalidated(View view, View view2) {
        super.onDescendantInvalidated(view, view2);
        // Only invalidations coming from the first child mark the snapshot stale. invalidate runs
        // in every case, which schedules the redraw that recaptures.
        if (!this.needsRedraw) {
            View childAt = getChildAt(0);
            if (childAt != null && childAt.equals(view)) {
                this.needsRedraw = true;
            }
        }
        invalidate();
    }

    @Override
    public final void onLayout(boolean changed, int i, int i2, int i3, int i4) {
        // Children are not positioned here. dispatchDraw lays out the first child at 0,0 with its
        // measured size.
        if (changed) {
            this.needsRedraw = true;
        }
    }

    public void setRenderingMode(String str) {
        // The string "software" gives 1 (LAYER_TYPE_SOFTWARE), and any other string gives 2
        // (LAYER_TYPE_HARDWARE). A null argument throws NullPointerException.
        this.layerType = str.equals("software") ? 1 : 2;
    }

    public OffscreenBitmapView(Context context) {
        super(context);
    }
}
