package routing

import androidx.navigation.NavController

/** The back navigation login/NavigateBackAction calls, written from its call: the controller pops its page. */
object StringBuilderHelper {
    @JvmStatic
    fun navigateBack(navController: NavController) = navController.popBackStack()
}
