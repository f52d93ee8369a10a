package app.category

/** The home category row's view model under the name hub app/dispatch5/MultiLambda kind 26 imports. */
typealias CategoryViewModel = app.dispatch9.StoreViewModel
