/*
 * Holds the reusable paints, path and gradient inputs for shadow drawing. The colors are computed
 * once per instance, and the constructor derives the paints from them. The stop arrays and color
 * arrays are static and shared by all instances.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import color.ColorHelper;

/**
 * 阴影绘制用的画笔、路径与渐变参数。
 */
public final class ShadowPaints {
    // 黑色配不同透明度
    public final int ambientColor = ColorHelper.withAlpha(-16777216, 68);  // 68/255 ≈ 0.267
    public final int spotColor = ColorHelper.withAlpha(-16777216, 20);     // 20/255 ≈ 0.078
    public final int clearColor = ColorHelper.withAlpha(-16777216, 0);     // 全透明

    // 渐变停止点与颜色数组
    public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};
    /**
     * Sized 3 to pair one color with each of ambientStops' three offsets; no values are written in
     * this class.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};
    /**
     * Sized 4 to match spotStops, whose first two offsets are both 0.0f.
     */
    public static final int[] spotColors = new int[4];

    // 绘制用的paint
    public final Paint colorPaint;        // 主色paint
    public final Paint transparentPaint;  // 透明paint
    public final Paint shadowPaint;       // 阴影主paint
    public final Paint outlinePaint;      // shadowPaint的副本
    public final Path path;               // 绘制路径复用

    public ShadowPaints() {
        this.path = new Path();

        // 主色paint：ambientColor填充
        Paint colorP = new Paint();
        // Field initializers run before the constructor body, so ambientColor is already set here.
        colorP.setColor(ambientColor);
        colorPaint = colorP;

        // 透明paint：完全透明
        Paint transP = new Paint();
        // Color 0 has zero alpha, so this paint draws nothing visible.
        transP.setColor(0);
        transparentPaint = transP;

        // 阴影主paint：填充模式+防抖
        Paint shadowP = new Paint(4);  // flags=4 = DITHER_FLAG
        shadowP.setStyle(Paint.Style.FILL);
        shadowPaint = shadowP;

        // 复制shadowPaint
        outlinePaint = new Paint(shadowP);
    }
}
