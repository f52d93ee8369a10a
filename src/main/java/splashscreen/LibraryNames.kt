package splashscreen

// The splash controller under the name com/ok/intl/WubaMainActivity uses.

typealias SplashController = app.splash.SplashController
