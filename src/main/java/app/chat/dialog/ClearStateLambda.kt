/*
 * Callable object whose invocation submits the resolved resource with no payload.
 */
package app.chat.dialog

import app.AppServices

class ClearStateLambda() {
    suspend operator fun invoke() {
        AppServices.resolveResource().submit()
    }
}
