package e4

// Navigation library API (androidx.navigation) under the names the app's files use.

typealias k_2 = androidx.navigation.NavBackStackEntry
typealias G_2 = androidx.navigation.NavHostController
