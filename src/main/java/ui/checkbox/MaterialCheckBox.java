/*
 * Checkbox that can draw its button centered when it has no text, and can tint the button with
 * colors taken from theme attributes. When centering applies, onDraw shifts the canvas by half the
 * free width, mirrored in RTL, and moves the background hotspot by the same amount so touch
 * feedback follows the button. The tint list is built lazily once and cached in materialTintList.
 * onAttachedToWindow applies it again only when theme colors are wanted and no tint is set.
 */
package ui.checkbox;

import app.chat.util.ChatUtils;

import layout.LayoutDirections;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import compat.CompatCheckBox;

public final class MaterialCheckBox extends CompatCheckBox {
    /**
     * Four state sets that line up by index with the four colors built in
     * getMaterialThemeColorsTintList. A negated id matches when that state is absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    public ColorStateList materialTintList;
    public boolean centerIfNoTextEnabled;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Centering happens only when the flag is on, the text is empty and a button drawable
        // exists; otherwise the normal draw at the end runs.
        if (this.centerIfNoTextEnabled && TextUtils.isEmpty(this.getText())) {
            Drawable button = this.getButtonDrawable();
            if (button != null) {
                // In RTL the offset becomes negative, so the shift still moves the button toward
                // the middle of the view.
                int gravityX = LayoutDirections.isRtl(this) ? -1 : 1;
                int buttonWidth = button.getIntrinsicWidth();
                // Example: view width 100 and button width 32 give (100-32)/2 = 34, or -34 in RTL.
                // Odd differences lose half a pixel to integer division.
                int xOffset = (this.getWidth() - buttonWidth) / 2 * gravityX;
                // Saving and then restoring to this count keeps the translation from affecting
                // anything drawn after super.onDraw.
                int canvasSaveCount = canvas.save();
                canvas.translate((float) xOffset, 0.0F);
                super.onDraw(canvas);
                canvas.restoreToCount(canvasSaveCount);
                if (this.getBackground() != null) {
                    Rect bounds = button.getBounds();
                    // The button drawable's own bounds are untranslated, so xOffset is added here
                    // to put the hotspot where the button was actually drawn.
                    this.getBackground().setHotspotBounds(bounds.left + xOffset, bounds.top, bounds.right + xOffset, bounds.bottom);
                }
                return;
            }
        }
        super.onDraw(canvas);

    }

    public void setCenterIfNoTextEnabled(boolean centerIfNoTextEnabled) {
        this.centerIfNoTextEnabled = centerIfNoTextEnabled;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking for a null tint list keeps a tint that was set explicitly from being replaced
        // when the view is attached.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (this.useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            // Turning theme colors off clears any button tint, including one set some other way.
            this.setButtonTintList((ColorStateList) null);
        }

    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only once per view, so a theme attribute that changes after the first build is not
        // picked up.
        if (this.materialTintList == null) {
            int[] colorsInt = new int[ENABLED_CHECKED_STATES.length];
            int colorSurface = ChatUtils.resolveViewAttribute(2130968833, this);
            int colorControlActivated = ChatUtils.resolveViewAttribute(2130968863, this);
            int colorOnSurface = ChatUtils.resolveViewAttribute(2130968847, this);
            // The first state set gets the full-scale color over colorSurface. The other three use
            // 0.54, 0.38 and 0.38 over colorOnSurface, so the last two state sets share one color.
            colorsInt[0] = ChatUtils.scaleColorAlpha(colorControlActivated, 1.0F, colorSurface);
            colorsInt[1] = ChatUtils.scaleColorAlpha(colorControlActivated, 0.54F, colorOnSurface);
            colorsInt[2] = ChatUtils.scaleColorAlpha(colorControlActivated, 0.38F, colorOnSurface);
            colorsInt[3] = ChatUtils.scaleColorAlpha(colorControlActivated, 0.38F, colorOnSurface);
            this.materialTintList = new ColorStateList(ENABLED_CHECKED_STATES, colorsInt);
        }
        return this.materialTintList;
    }
}
