package A1

// The colour space a Color converter works in, under the renamed name the app's files use.

class k_2(@JvmField val colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace, private val kind: Int)
