/*
 * Routes a value by kind. Kind 0 passes it on to another listener, and kind 1 hands a result to a
 * responder. Any other kind drains every listener queued in ResultCache under a string key.
 */
package app.tasks2

import app.core.Responder
import app.pool.Listener
import app.result.Result2
import app.result.ResultCache

class ForwardingListener : Listener {
    val kind: Int
    var target: Any? = null

    constructor() {
        kind = 0
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                ((target as Listener?) ?: throw NullPointerException("Listener is not set.")).accept(value)
            }
            1 -> {
                val result = value as Result2?
                val fallback = result ?: Result2(-3)
                val target = target as Responder
                target.onResult(fallback)
            }
            else -> {
                val result = value as Result2?
                val key = target as String?
                val pending = synchronized(ResultCache.lock) {
                    val listeners = ResultCache.pending
                    val current = listeners[key] as ArrayList<Listener>? ?: return
                    listeners.remove(key)
                    current
                }
                pending.forEach { listener ->
                    listener.accept(result)
                }
            }
        }
    }
}
