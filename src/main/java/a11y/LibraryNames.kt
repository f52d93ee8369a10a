package a11y

// AndroidX core accessibility API (androidx.core.view.accessibility) under the renamed names the app's files use.

typealias ActionInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
