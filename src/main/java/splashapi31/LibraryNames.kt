package splashapi31

// The API 31 splash controller under the name com/ok/intl/WubaMainActivity uses.

typealias SplashController31 = app.splashv31.SplashControllerV31
