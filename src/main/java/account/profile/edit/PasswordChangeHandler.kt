package account.profile.edit

/** The account settings' view model under the name the password entry takes it as its result's handler. */
typealias PasswordChangeHandler = app.account.AccountSettingsViewModel
