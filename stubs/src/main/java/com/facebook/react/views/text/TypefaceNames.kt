// Stand-in for React Native's text typeface helpers (com.facebook.react:react-android, not served
// here) under the renamed names the hub app/ui/ChatComposeUtils.kt calls: D_2 is TypefaceStyle,
// i_2 is ReactFontManager (families from the app's assets/fonts, else the system family).
package com.facebook.react.views.text

import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Build

/** A text style and weight (-1: unset): [a] is italic (style Typeface.ITALIC), [b] the weight (400 when unset). */
class D_2(style: Int, weight: Int) {
    @JvmField val a: Boolean = style == Typeface.ITALIC
    @JvmField val b: Int = if (weight == -1) 400 else weight
    /** The nearest of the four Typeface styles. */
    fun nearestStyle(): Int = (if (b >= 700) Typeface.BOLD else 0) or (if (a) Typeface.ITALIC else 0)
}

/** The font manager: a family from assets/fonts/<family>.ttf or .otf when there, else the system family. */
class i_2 private constructor() {
    private val cache = HashMap<String, Typeface>()

    fun b(family: String, style: D_2, assets: AssetManager): Typeface {
        val base = cache.getOrPut(family) {
            listOf(".ttf", ".otf").firstNotNullOfOrNull { ext ->
                runCatching { Typeface.createFromAsset(assets, "fonts/$family$ext") }.getOrNull()
            } ?: Typeface.create(family, Typeface.NORMAL)
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(base, style.b, style.a) else Typeface.create(base, style.nearestStyle())
    }

    companion object {
        private val instance = i_2()
        @JvmStatic fun a(): i_2 = instance
    }
}
