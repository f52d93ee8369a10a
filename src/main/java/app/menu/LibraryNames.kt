package app.menu
// AppCompat menu API under the names the app's files use.

/** MenuPresenter.Callback; its onOpenSubMenu is named onSubMenuSelected (app/runtime/TypedHolder kinds 4 and 5). */
interface MenuCallback : androidx.appcompat.view.menu.MenuPresenter.Callback {
    fun onSubMenuSelected(subMenu: MenuModel): Boolean
    override fun onOpenSubMenu(subMenu: MenuModel) = onSubMenuSelected(subMenu)
}
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias SubMenuModel = androidx.appcompat.view.menu.SubMenuBuilder
