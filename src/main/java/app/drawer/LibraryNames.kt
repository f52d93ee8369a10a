package app.drawer
// Library API (androidx.drawerlayout) under the names the app's files use.

typealias DrawerView = androidx.drawerlayout.widget.DrawerLayout
typealias DrawerLayoutParams = androidx.drawerlayout.widget.DrawerLayout.LayoutParams
