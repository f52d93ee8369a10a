/*
 * Forwards font results to a TextViewState held by an ObjectWrapper unless cancelled is set. Both
 * a loaded typeface and a failure end in updateTypeface, and loading is cleared only when that
 * call returns true.
 */
package app.text.appearance;

import android.graphics.Typeface;

import app.bridge.ObjectWrapper;
import app.util5.ReactUtils;

import textview.TextViewState;

public final class ViewFontCallback extends ReactUtils {
    /**
     * When true, both callbacks ignore later results; nothing in this class sets it.
     */
    public boolean cancelled;
    public final Typeface typeface;

    public final ObjectWrapper owner;

    public ViewFontCallback(ObjectWrapper objectWrapper, Typeface typeface) {
        this.typeface = typeface;
        this.owner = objectWrapper;
    }

    @Override
    public final void onStateChanged(int fontResult) {
        if (!this.cancelled) {

            // On failure the view falls back to the typeface it was created with.
            TextViewState textViewState = (TextViewState) this.owner.target;
            if (textViewState.updateTypeface(this.typeface)) {
                textViewState.setLoading(false);
            }
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface, boolean synchronously) {
        if (!this.cancelled) {

            TextViewState textViewState = (TextViewState) this.owner.target;
            // The typeface from the loader is used here in place of the one kept for failures.
            if (textViewState.updateTypeface(typeface)) {
                textViewState.setLoading(false);
            }
        }
    }

}
