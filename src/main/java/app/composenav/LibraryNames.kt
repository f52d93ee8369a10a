package app.composenav
// Library API (Navigation Compose) under the names the app's files use.

typealias ScreenNavigator = androidx.navigation.compose.ComposeNavigator
typealias ScreenDestinationBuilder = androidx.navigation.compose.ComposeNavigatorDestinationBuilder
