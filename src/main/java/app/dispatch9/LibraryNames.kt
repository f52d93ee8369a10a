package app.dispatch9

// Names the home rows' lowered code in this package uses without importing them.

typealias QuickAccessItem = quickaccess.QuickAccessItem
