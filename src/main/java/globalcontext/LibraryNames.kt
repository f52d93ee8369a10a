package globalcontext

import app.dispatch5.KoinContainer
import org.koin.core.context.GlobalContext

/**
 * Koin's GlobalContext as WubaApplication starts it: [lock] is the object GlobalContext.startKoin
 * synchronizes on, [current] the registered Koin (null when none is started). Setting it registers the
 * container's application through GlobalContext.startKoin (its modules are loaded after, so it builds no
 * instance yet); null stops Koin.
 */
object GlobalContainer {
    @JvmField val lock: Any = GlobalContext
    var current: KoinContainer?
        get() = GlobalContext.getOrNull()?.let(::KoinContainer)
        set(value) {
            if (value == null) GlobalContext.stopKoin() else GlobalContext.startKoin(value.application!!)
        }
}
