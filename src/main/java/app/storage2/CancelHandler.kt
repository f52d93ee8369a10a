package app.storage2

import app.bundle2.ReactLoadCallback
import reactinstance.InstanceManager

/** Kind 13: a cancelled React start stops listening for its instance's context. */
class CancelHandler(val kind: Int, val target: Any?, val listener: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (target as InstanceManager).p.remove(listener as ReactLoadCallback)
    }
}
