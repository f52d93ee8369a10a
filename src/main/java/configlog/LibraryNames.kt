package configlog

/** The log message WubaMainActivity.onConfigurationChanged writes: kind 7 of the hub app/auth/flow/DispatchFunction. */
typealias ConfigMessage = app.auth.flow.DispatchFunction
