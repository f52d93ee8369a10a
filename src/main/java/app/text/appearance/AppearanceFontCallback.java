/*
 * Receives the result of a font resource load for one TextAppearance, records it on that
 * appearance, and passes it on to a ReactUtils callback.
 */
package app.text.appearance;

import android.graphics.Typeface;

import app.util5.ReactUtils;

import fonts.FontCallback;

public final class AppearanceFontCallback extends FontCallback {
    public final TextAppearance optionalInputValue;
    public final ReactUtils callback;

    public AppearanceFontCallback(TextAppearance appearance, ReactUtils callback) {
        this.optionalInputValue = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int fontResult) {
        // Marking the font as loaded on failure stops fetchFont from retrying and makes it return
        // the typeface already set.
        this.optionalInputValue.fontLoaded = true;
        this.callback.onStateChanged(fontResult);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance appearance = this.optionalInputValue;
        // The appearance's textStyle is applied to the loaded font before the font is stored and
        // passed on with synchronously set to false.
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        Typeface fontTypeface = appearance.typeface;
        this.callback.onTypefaceLoaded(fontTypeface, false);
    }

}
