package app.menu
// AppCompat menu API under the names the app's files use.

typealias MenuCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias SubMenuModel = androidx.appcompat.view.menu.SubMenuBuilder
