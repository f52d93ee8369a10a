package o5

// Coil library API (image transformations) under the renamed names the app's files use.

typealias a_2 = coil.transform.RoundedCornersTransformation
typealias b_2 = coil.transform.Transformation
