package Qi

// Stream's log priorities (android.util.Log levels) under the renamed name the app's files use.

object h_2 {
    const val VERBOSE = android.util.Log.VERBOSE
}
