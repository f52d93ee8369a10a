// The restart hub ComposeCallAdapter's name for the option sheet's list (app.ui.lists.OptionList).

package ui

object ComposeUi {
    /** Kind 12: the option list; a tap goes to [onSelect] (the hub's second listener is not used there). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun OptionList(modifier: androidx.compose.ui.Modifier, options: List<*>, onSelect: Function1<*, *>, onSecond: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.lists.OptionList(modifier, options, onSelect as Function1<Any?, Unit>, composer, changed and 0x3ff)
}
