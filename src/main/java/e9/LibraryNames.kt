package e9
// Material Components (com.google.android.material.shape) library API under the names the app's files use.

typealias d_2 = com.google.android.material.shape.CutCornerTreatment
typealias g_2 = com.google.android.material.shape.MaterialShapeDrawable
typealias i_2 = com.google.android.material.shape.RoundedCornerTreatment
