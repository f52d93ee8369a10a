package X3

// media3's TTML style (androidx.media3.extractor.text.ttml.TtmlStyle, package-private in the
// library) under the renamed name the app's files use: only chaining, which the style resolver calls.

class f_2 {
    /** The styles chained into this one, in order. */
    val chained = ArrayList<f_2>()

    /** TtmlStyle.chain(ancestor): a null ancestor is ignored. */
    fun a(ancestor: f_2?): f_2 {
        if (ancestor != null) chained.add(ancestor)
        return this
    }
}
