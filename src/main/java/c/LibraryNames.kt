package c

// androidx.activity API under the renamed name the app's files use.

typealias L = androidx.activity.OnBackPressedDispatcherOwner
typealias K_2 = androidx.activity.OnBackPressedDispatcher
