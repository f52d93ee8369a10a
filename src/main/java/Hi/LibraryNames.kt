package Hi
// Material Components (com.google.android.material.shape) library API under the names the app's files use.

typealias a_2 = com.google.android.material.shape.CornerTreatment
