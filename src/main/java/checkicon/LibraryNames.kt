package checkicon

/** The built "Check" icon, kept once built (AppUtils.SelectableRow). */
object CheckIcon {
    @JvmStatic var cached: androidx.compose.ui.graphics.vector.ImageVector? = null
}
