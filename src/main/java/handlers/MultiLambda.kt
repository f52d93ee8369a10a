package handlers

/** The first commit's hub app/dispatch5/MultiLambda under the name app/auth/flow/ScreenContent imports (kind 23: the big-image picker's page change). */
typealias MultiLambda = app.dispatch5.MultiLambda
