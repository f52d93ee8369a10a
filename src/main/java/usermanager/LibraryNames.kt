package usermanager

// AndroidX Core library API (androidx.core.os) under the renamed names the app's files use.

typealias UserManagerCompat = androidx.core.os.UserManagerCompat
