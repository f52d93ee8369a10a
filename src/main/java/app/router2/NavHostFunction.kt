package app.router2

import J0.q_2
import V0.o_2
import app.util.MiscUtils
import e4.G_2

// 【NavHost包装器】
// 将 7 个参数的调用转发给 MiscUtils.AppNavHost，第五个参数不使用，changed 标志清除最低位后传入。
internal object NavHostFunction : Function7<G_2, String, o_2, List<*>, Any?,
        q_2, Int, Unit> {
    override fun invoke(
        navController: G_2,
        route: String,
        modifier: o_2,
        data: List<*>,
        transition: Any?,
        composer: q_2, changed: Int
    ) {
        // The transition argument is dropped, and bit 0 of changed is cleared before the call is
        // forwarded.
        MiscUtils.AppNavHost(navController, route, modifier, data, composer, changed and 0xFFFE)
    }
}
