package o5

// Coil library API (image transformations) under the renamed names the app's files use.

typealias a_2 = coil3.transform.RoundedCornersTransformation
typealias b_2 = coil3.transform.Transformation

/** A Transformation written as the optimised files override it: a() its cache key, b() its bitmap transform. */
abstract class BitmapTransformation : coil3.transform.Transformation() {
    abstract fun a(): String
    abstract fun b(bitmap: android.graphics.Bitmap, source: coil3.size.Size): android.graphics.Bitmap
    override val cacheKey: String get() = a()
    override suspend fun transform(input: android.graphics.Bitmap, size: coil3.size.Size) = b(input, size)
}
