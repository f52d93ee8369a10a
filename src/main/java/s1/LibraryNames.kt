package s1

// These are the Compose UI library's layout API under the names the app's files use.

typealias J_2 = androidx.compose.ui.layout.MeasurePolicy
typealias K_2 = androidx.compose.ui.layout.MeasureResult
typealias c0_2 = androidx.compose.ui.layout.MeasureScope
typealias Q_2 = androidx.compose.ui.layout.Placeable.PlacementScope
typealias k_2 = androidx.compose.ui.layout.ContentScale
/** ContentScale.Crop */
val androidx.compose.ui.layout.ContentScale.Companion.Y: androidx.compose.ui.layout.ContentScale get() = androidx.compose.ui.layout.ContentScale.Crop
/** ContentScale.Fit */
val androidx.compose.ui.layout.ContentScale.Companion.m0: androidx.compose.ui.layout.ContentScale get() = androidx.compose.ui.layout.ContentScale.Fit

/** PlacementScope's handleMotionFrameOfReferencePlacement(placeable) (private; reached through its access method). */
fun a(scope: Q_2, placeable: androidx.compose.ui.layout.Placeable) {
    Q_2::class.java.getMethod("access\$handleMotionFrameOfReferencePlacement", Q_2::class.java, androidx.compose.ui.layout.Placeable::class.java)
        .invoke(null, scope, placeable)
}
