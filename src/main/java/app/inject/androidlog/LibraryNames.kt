package app.inject.androidlog
// Library API (Koin) under the names the app's files use.

/** AndroidLogger with its level defaulted (the int is the defaults mask as R8 left it). */
fun ConsoleLogger(defaults: Int): org.koin.core.logger.Logger = org.koin.android.logger.AndroidLogger()
