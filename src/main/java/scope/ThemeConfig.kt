package scope

/** A page's skin and dark mode. */
data class ThemeConfig(val skin: String?, val isDark: Boolean) {
    companion object {
        @JvmField val DEFAULTS = ThemeConfig(null, false)
    }
}
