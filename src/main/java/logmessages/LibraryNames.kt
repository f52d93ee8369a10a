package logmessages

/** WubaMainActivity's log message builder is the hub app/login/LogCallback (kind 28). */
typealias StaticMessage = app.login.LogCallback
