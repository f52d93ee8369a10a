/*
 * Builds a new LambdaSlot with count 10 and a ServiceHost handler, then passes that slot to a new
 * HoltForwardHost each time it is invoked.
 */
package app.upload2

import app.compose.content.LambdaDispatcher
import app.jobs.HoltForwardHost
import app.jobs.LambdaSlot
import app.jobs.ResetFlagsAction
import app.jobs.ServiceHost

object EngineConfigurer : (LambdaSlot) -> Unit {

    override fun invoke(listener: LambdaSlot) {

        val config = LambdaSlot()
        config.count = 10
        config.handler = ServiceHost(ResetFlagsAction.RESET, LambdaDispatcher(7))

        HoltForwardHost(config)
    }
}
