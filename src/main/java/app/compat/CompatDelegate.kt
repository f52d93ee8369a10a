package app.compat

import android.view.Menu
import android.view.Window

/**
 * AppCompat's delegate as its panel menu callback (app/runtime/TypedHolder kind 4) reads it; the
 * library keeps its panels internal. Closing a panel tells the window's callback.
 */
class CompatDelegate(val window: Window) {
    var panels: Array<PanelState?> = emptyArray()
    var hasActionBar = false
    var destroyed = false

    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?) {
        if (!destroyed && menu != null) window.callback?.onPanelClosed(featureId, menu)
    }

    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (doCallback && panel.isOpen) callOnPanelClosed(panel.featureId, panel, panel.menu)
        panel.isOpen = false
    }
}

/** One window feature's panel and its menu. */
class PanelState(val featureId: Int) {
    var menu: Menu? = null
    var isOpen = false
}
