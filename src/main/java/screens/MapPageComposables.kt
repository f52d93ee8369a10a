package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.items2.ItemBase
import app.items2.NavigationSuccess
import app.util.AppNavHost

/**
 * The main content's body: once MainViewModel has published a NavigationSuccess, the nav host
 * starts at its start destination with its routes; the initial state draws nothing.
 */
object MapPageComposables {
    @JvmStatic
    @Composable
    fun showContent(navController: NavHostController, state: ItemBase) {
        if (state is NavigationSuccess) {
            AppNavHost(navController, state.startDestination, Modifier, state.screenNavigationList)
        }
    }
}
