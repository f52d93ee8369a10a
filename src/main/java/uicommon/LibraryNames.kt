package uicommon

// AndroidX Core library API (androidx.core.util.Preconditions) under the renamed names the app's files use.

fun requireNonNegative(value: Int): Int = androidx.core.util.Preconditions.checkArgumentNonnegative(value)
