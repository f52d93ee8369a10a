package e9
// Material Components (com.google.android.material.shape) library API under the names the app's files use.

typealias d_2 = com.google.android.material.shape.CutCornerTreatment
typealias g_2 = com.google.android.material.shape.MaterialShapeDrawable
typealias i_2 = com.google.android.material.shape.RoundedCornerTreatment

/** MaterialShapeDrawable's drawable state (its private field drawableState) under its renamed name X. */
val g_2.X: ShapeDrawableState get() = ShapeDrawableState(this)

/** The state's fields the callers read: b its elevation overlay provider, l its parent absolute elevation. */
class ShapeDrawableState(private val drawable: g_2) {
    private val state: Any = g_2::class.java.getDeclaredField("drawableState").apply { isAccessible = true }.get(drawable)!!
    private fun field(name: String) = state.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val b: com.google.android.material.elevation.ElevationOverlayProvider?
        get() = field("elevationOverlayProvider").get(state) as com.google.android.material.elevation.ElevationOverlayProvider?
    var l: Float
        get() = field("parentAbsoluteElevation").getFloat(state)
        set(value) = field("parentAbsoluteElevation").setFloat(state, value)
}

/** MaterialShapeDrawable.updateZ() (private). */
fun g_2.m() {
    g_2::class.java.getDeclaredMethod("updateZ").apply { isAccessible = true }.invoke(this)
}

/** ElevationOverlayProvider.isThemeElevationOverlayEnabled(). */
val com.google.android.material.elevation.ElevationOverlayProvider.a: Boolean get() = isThemeElevationOverlayEnabled
