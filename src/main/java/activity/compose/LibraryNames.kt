package activity.compose
// androidx.activity-compose under the names the app's Kotlin files use (LauncherCallback.java, the
// library's launcher copy, stays out).

/** `rememberLauncherForActivityResult`'s launcher. */
typealias LauncherCallback = androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
