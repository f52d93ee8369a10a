package app.chat.startup

import app.AppServices
import transaction.executeInTransaction

/**
 * Suspends the caller until the resource provider's executeInTransaction returns.
 */
internal suspend fun initialLoadSuspend() {
    AppServices.resourceProvider.executeInTransaction()
}
