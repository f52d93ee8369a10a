package component

// AndroidX Activity library API (androidx.activity) under the names the app's files use.

typealias HostActivity = androidx.activity.ComponentActivity
typealias BackDispatcher = androidx.activity.OnBackPressedDispatcher
