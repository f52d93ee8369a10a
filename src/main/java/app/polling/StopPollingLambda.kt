/*
 * Stops polling for a player state. It logs the player state at INFO and a marker at VERBOSE, each
 * only if the logger's filter allows that level. It then empties the state's four maps and its
 * pending collection.
 */
package app.polling

import app.player.PollingState
import kotlinx.coroutines.CoroutineScope
import logging.LogLevel

class StopPollingLambda(val state: PollingState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        state.lazyLogger.value.let { logger ->
            if (logger.filter.isLoggable(LogLevel.INFO, logger.tag)) {
                logger.logger.log(LogLevel.INFO, logger.tag, "[dispose] playerState: ${state.playerState}", null)
            }
        }

        state.lazyLogger.value.let { logger ->
            if (logger.filter.isLoggable(LogLevel.VERBOSE, logger.tag)) {
                logger.logger.log(LogLevel.VERBOSE, logger.tag, "[stopPolling] no args", null)
            }
        }

        state.mapA.clear()
        state.mapB.clear()
        state.mapC.clear()
        state.mapD.clear()
        state.pending.clear()
    }
}
