/*
 * Wraps a ReactUtils callback. When a typeface loads, it first applies the typeface to a fixed
 * TextPaint through TextAppearance.applyTypefaceToPaint and then forwards the event. Failure codes
 * pass through unchanged.
 */
package app.text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.util5.ReactUtils;

public final class FontApplyCallback extends ReactUtils {
    public final ReactUtils callback;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearance appearance;

    public FontApplyCallback(TextAppearance appearance, Context context, TextPaint paint, ReactUtils callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int fontResult) {
        this.callback.onStateChanged(fontResult);
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface, boolean synchronously) {
        TextPaint textPaint = this.paint;
        // Applying before forwarding means the wrapped callback already sees the paint updated.
        this.appearance.applyTypefaceToPaint(this.context, textPaint, typeface);
        this.callback.onTypefaceLoaded(typeface, synchronously);
    }

}
