package Hi
// Material Components (com.google.android.material.shape) library API under the names the app's files use.

typealias a_2 = com.google.android.material.shape.CornerTreatment

/** Rect(offset, size): the rectangle at the packed offset (x high, y low) with [size]. */
fun k(offset: Long, size: androidx.compose.ui.geometry.Size): androidx.compose.ui.geometry.Rect =
    androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), size)
