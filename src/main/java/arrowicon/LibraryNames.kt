package arrowicon

/** The built "KeyboardArrowRight" icon, kept once built (AppUtils.SectionHeaderWithMore). */
object ArrowRightIcon {
    @JvmStatic var cached: androidx.compose.ui.graphics.vector.ImageVector? = null
}
