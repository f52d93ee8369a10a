package modules

/** The app's start-up multi-kind lambda: app/dispatch5/MultiLambda kind 28 loads the logger, the Android context and the modules. */
typealias AppModules = app.dispatch5.MultiLambda
