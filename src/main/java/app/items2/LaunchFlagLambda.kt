package app.items2

import app.AppServices
import app.remoteconfig.TaskResultAwaiter
import awaiter.AwaiterHolder

/**
 * Waits for the registered task result awaiter, if an awaiter holder is available.
 */
suspend fun launchFlag() {
    val appConfigs = AppServices.appConfigs
    val storage = AppServices.storageProvider
    // A null result skips the wait; otherwise the awaiter value must be a TaskResultAwaiter or the
    // cast throws.
    val holder = appConfigs.resolve(storage) as AwaiterHolder<Any?>?
    if (holder != null) (holder.awaiter.value as TaskResultAwaiter).awaitTaskResult<Boolean>()
}
