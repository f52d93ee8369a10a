package accountapi

/** The login stage's action (change or add) that a password answer reports back. */
typealias AccountCallback = app.login2.ActionType
