package app.navigation

import androidx.navigation.NavOptionsBuilder

class PopUpToLambda(
    val popUpToId: Int,
    val inclusive: Boolean
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Only inclusive is set in the block; saveState keeps PopUpToBuilder's default.
        navOptionsBuilder.popUpTo(popUpToId) {
            inclusive = this@PopUpToLambda.inclusive
        }
    }
}
