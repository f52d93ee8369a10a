package paneldefaults

/** The input bar's extra panel defaults: it starts closed. */
class PanelDefaults private constructor(@JvmField val initiallyOpen: Boolean) {
    companion object {
        @JvmField val INSTANCE = PanelDefaults(false)
    }
}
