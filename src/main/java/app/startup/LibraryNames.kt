package app.startup
// AndroidX Startup API under the names the app's files use.

typealias Initializer = androidx.startup.Initializer<Any>
