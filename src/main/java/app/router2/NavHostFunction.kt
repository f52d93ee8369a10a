/*
 * Adapts a seven-argument call to the composable AppNavHost. invoke drops the fifth argument and
 * passes the controller, route, modifier and list, along with the composer and change flags, to a
 * stored composable lambda.
 */
package app.router2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.util.AppNavHost

// 【NavHost包装器】
// 将 7 个参数的调用转发给 AppNavHost，第五个参数不使用，changed 标志清除最低位后传入。
internal object NavHostFunction : Function7<NavHostController, String, Modifier, List<*>, Any?,
        Composer, Int, Unit> {
    /** Compiled as a ComposableLambda, whose invoke takes (composer, changed) after the arguments. */
    private val navHost: @Composable (NavHostController, String, Modifier, List<*>) -> Unit =
        { navController, route, modifier, data -> AppNavHost(navController, route, modifier, data) }

    /**
     * The cast works only because navHost compiles to a ComposableLambda. The mask keeps all bits
     * but the lowest, so changed = 7 arrives as 6.
     */
    override fun invoke(
        navController: NavHostController,
        route: String,
        modifier: Modifier,
        data: List<*>,
        transition: Any?,
        composer: Composer, changed: Int
    ) {
        (navHost as ComposableLambda).invoke(navController, route, modifier, data, composer, changed and 0xFFFE)
    }
}
