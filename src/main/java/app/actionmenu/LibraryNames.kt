package app.actionmenu

/**
 * AppCompat's action menu presenter (package-private in appcompat) as its popup callback
 * (app/runtime/TypedHolder) reads it: its [menu] and the [callback] it tells.
 */
class ActionPresenter(val menu: app.menu.MenuModel?) {
    var callback: androidx.appcompat.view.menu.MenuPresenter.Callback? = null
}
