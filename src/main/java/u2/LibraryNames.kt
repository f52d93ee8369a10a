package u2

// AndroidX Core accessibility library API (androidx.core.view.accessibility) under the renamed names the app's files use.

typealias g_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
