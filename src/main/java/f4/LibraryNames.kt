package f4

// Navigation Compose library API (androidx.navigation.compose) under the names the app's files use.

typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination
typealias o_2 = androidx.navigation.compose.DialogNavigator.Destination
typealias m_2 = androidx.lifecycle.LifecycleEventObserver
typealias i_2 = androidx.navigation.compose.DialogNavigator
