package app.navigation

import navoptions.NavOptionsBuilder
import navoptions.PopUpToBuilder

class PopUpToLambda(
    val popUpToId: Int,
    val inclusive: Boolean
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpToId = popUpToId
        // Cleared first; the value taken from inclusive inside the block is the one that remains.
        navOptionsBuilder.inclusive = false
        // A fresh builder only passes inclusive across; saveState is whatever its default is.
        PopUpToBuilder().apply {
            inclusive = this@PopUpToLambda.inclusive
            navOptionsBuilder.inclusive = inclusive
            navOptionsBuilder.saveState = saveState
        }
    }
}
