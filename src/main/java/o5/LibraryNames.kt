package o5

// Coil library API (image transformations) under the renamed names the app's files use.

typealias a_2 = coil3.transform.RoundedCornersTransformation
typealias b_2 = coil3.transform.Transformation
