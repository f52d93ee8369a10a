package app.login

// The email login stage's view model under the name the hub's kind 16 imports.

typealias LoginViewModel = login.LoginViewModel
