/*
 * Suspend function value that ignores its G_2 argument and calls owner.requestSupportInfo().
 */
package app.mine.net

import Mk.G_2

internal class ResumeSuspendLambda(private val owner: MineViewModel) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        owner.requestSupportInfo()
    }
}
