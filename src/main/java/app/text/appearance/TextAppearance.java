/*
 * Reads text appearance attributes from a style resource and applies them to a TextPaint: color,
 * shadow, size, letter spacing and typeface. The typeface comes either synchronously from a font
 * resource through fetchFont, or from a fallback supplied by ensureTypeface that is drawn first
 * while the resource loads asynchronously, after which FontApplyCallback reapplies the result.
 * These paths and AppearanceFontCallback share the fontLoaded and typeface fields. Once fontLoaded
 * is true, fetchFont returns the cached typeface.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import resources.Logger2;

import app.core.helpers.AppUtils;
import app.util5.ReactUtils;

import fonts.ResourceFontLoader;

import attrs.Styleable;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final ColorStateList textColor;
    public boolean fontLoaded = false;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final int textStyle;
    public float textSize;
    public final int typefaceIndex;
    public final int fontResourceId;
    public final String fontFamily;
    public Typeface typeface;

    /**
     * Reads the TEXT_APPEARANCE attributes by index, then letter spacing from a second array. Each
     * TypedArray is recycled before the next one is obtained.
     */
    public TextAppearance(Context context, int attrResId) {
        TypedArray typedArray = context.obtainStyledAttributes(attrResId, Styleable.TEXT_APPEARANCE);
        this.textSize = typedArray.getDimension(0, 0.0F);
        this.textColor = Logger2.readColorStateList(context, typedArray, 3);
        Logger2.readColorStateList(context, typedArray, 4);
        Logger2.readColorStateList(context, typedArray, 5);
        this.textStyle = typedArray.getInt(2, 0);
        // The default typefaceIndex of 1 maps to sans-serif in ensureTypeface.
        this.typefaceIndex = typedArray.getInt(1, 1);
        // Attribute 12 wins over 10 when it is present, and the chosen index supplies both the
        // font resource id and the family string.
        int fontAttr = typedArray.hasValue(12) ? 12 : 10;
        this.fontResourceId = typedArray.getResourceId(fontAttr, 0);
        this.fontFamily = typedArray.getString(fontAttr);
        typedArray.getBoolean(14, false);
        this.shadowColor = Logger2.readColorStateList(context, typedArray, 6);
        this.shadowDx = typedArray.getFloat(7, 0.0F);
        this.shadowDy = typedArray.getFloat(8, 0.0F);
        this.shadowRadius = typedArray.getFloat(9, 0.0F);
        typedArray.recycle();
        typedArray = context.obtainStyledAttributes(attrResId, Styleable.LETTER_SPACING);
        this.hasLetterSpacing = typedArray.hasValue(0);
        this.letterSpacing = typedArray.getFloat(0, 0.0F);
        typedArray.recycle();
    }

    /**
     * The font is applied first, which also sets the size and letter spacing. Color and shadow are
     * then resolved for the paint's drawableState, and each falls back to its list's default
     * color.
     */
    public final void applyToPaint(Context context, TextPaint paint, ReactUtils callback) {
        this.applyFontAsync(context, paint, callback);
        // Used when the style sets no text color.
        int fgColor = -16777216;
        ColorStateList fg = this.textColor;
        if (fg != null) {
            fgColor = fg.getColorForState(paint.drawableState, fg.getDefaultColor());
        }
        paint.setColor(fgColor);
        // Without a shadow color list, the shadow layer is set with color 0.
        int shadowColorInt = 0;
        ColorStateList shadow = this.shadowColor;
        if (shadow != null) {
            shadowColorInt = shadow.getColorForState(paint.drawableState, shadow.getDefaultColor());
        }
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorInt);
    }

    public final void applyFontAsync(Context context, TextPaint paint, ReactUtils callback) {
        // A font resource that loads synchronously is applied right away. Otherwise the fallback
        // typeface is drawn now, and the paint is updated again when the async load reports back.
        if (this.hasFontResource(context)) {
            this.applyTypefaceToPaint(context, paint, this.fetchFont(context));
        } else {
            this.ensureTypeface();
            this.applyTypefaceToPaint(context, paint, this.typeface);
            this.fetchFontAsync(context, new FontApplyCallback(this, context, paint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface typeface) {
        Configuration config = context.getResources().getConfiguration();
        Typeface adjusted = AppUtils.applyFontWeightAdjustment(config, typeface);
        Typeface target = adjusted != null ? adjusted : typeface;
        paint.setTypeface(target);
        // Fake the requested styles that the typeface itself does not provide.
        int style = ~target.getStyle() & this.textStyle;
        paint.setFakeBoldText((style & 1) != 0);
        paint.setTextSkewX((style & 2) != 0 ? -0.25F : 0.0F);
        paint.setTextSize(this.textSize);
        // Letter spacing is set only when the style defines it; otherwise the paint keeps the
        // value it already has.
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void ensureTypeface() {
        int resolvedStyle = this.textStyle;
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, resolvedStyle);
        }
        if (this.typeface == null) {
            // If no typeface could be built from the family name, the index picks a system family,
            // with any value outside 1 to 3 giving DEFAULT. textStyle is then applied to that
            // family.
            switch (this.typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, resolvedStyle);
        }
    }

    public final Typeface fetchFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        } else {
            if (!context.isRestricted()) {
                try {
                    int fontResId = this.fontResourceId;
                    Typeface loaded = context.isRestricted() ? null : ResourceFontLoader.load(context, fontResId, new TypedValue(), 0, null, false, false);
                    this.typeface = loaded;
                    if (loaded != null) {
                        this.typeface = Typeface.create(loaded, this.textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                } catch (Exception e) {
                    Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
                }
            }

            // Whatever happened above, a null typeface is replaced by the family or index
            // fallback, and setting fontLoaded caches the result.
            this.ensureTypeface();
            this.fontLoaded = true;
            return this.typeface;
        }
    }

    public final void fetchFontAsync(Context context, ReactUtils callback) {
        if (this.hasFontResource(context)) {
            this.fetchFont(context);
        } else {
            this.ensureTypeface();
        }

        // A zero resource id means there is nothing to load, so the typeface from ensureTypeface
        // counts as final.
        int fontResId = this.fontResourceId;
        if (fontResId == 0) {
            this.fontLoaded = true;
        }

        if (this.fontLoaded) {
            // The font is already resolved, so the callback is told at once, with synchronously
            // set to true.
            callback.onTypefaceLoaded(this.typeface, true);
        } else {
            try {
                AppearanceFontCallback fontCallback = new AppearanceFontCallback(this, callback);
                // From a restricted context the loader is not called, and the failure goes through
                // fontCallback.notifyFailure instead.
                if (context.isRestricted()) {
                    fontCallback.notifyFailure(-4);
                } else {
                    ResourceFontLoader.load(context, fontResId, new TypedValue(), 0, fontCallback, false, false);
                }
            } catch (Resources.NotFoundException notFound) {
                // Both this case and the general error case mark the font as loaded, so later
                // calls stop retrying; they report codes 1 and -3 respectively.
                this.fontLoaded = true;
                callback.onStateChanged(1);
            } catch (Exception ex) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, ex);
                this.fontLoaded = true;
                callback.onStateChanged(-3);
            }
        }
    }

    /**
     * Returns true only when the resource id is non-zero, the context is unrestricted and the
     * loader returns a typeface. An id of 0 or a restricted context gives false without any load
     * attempt.
     */
    public final boolean hasFontResource(Context context) {
        Typeface loaded = null;
        int fontResId = this.fontResourceId;
        if (fontResId != 0) {
            if (!context.isRestricted()) {
                loaded = ResourceFontLoader.load(context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }

        return loaded != null;
    }
}
