/*
 * Wraps a View by handing it to the w0_2 superclass constructor and adds only the constant
 * VIEW_TYPE_ITEM, which is 0.
 */
package app.camera;

import android.view.View;

import androidx.recyclerview.widget.w0_2;

public final class CameraViewHolder extends w0_2 {
    public static final int VIEW_TYPE_ITEM = 0;

    public CameraViewHolder(View view) {
        super(view);
    }
}
