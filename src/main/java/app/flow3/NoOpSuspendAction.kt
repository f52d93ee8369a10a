/*
 * A suspend action that ignores its ClientConfig and returns at once.
 */
package app.flow3

import client.ClientConfig

internal class NoOpSuspendAction {
    suspend operator fun invoke(config: ClientConfig) {}
}
