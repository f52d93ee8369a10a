package globalcontext

import app.dispatch5.KoinContainer
import org.koin.core.context.GlobalContext

/**
 * Koin's GlobalContext as WubaApplication starts it: [lock] is the object GlobalContext.startKoin
 * synchronizes on, [current] the registered Koin (null when none is started). Koin registers a Koin
 * only inside startKoin (which also builds eager instances), so setting [current] stores it as
 * register does; GlobalContext.get() and stopKoin then work as after startKoin.
 */
object GlobalContainer {
    @JvmField val lock: Any = GlobalContext
    private val koinField = GlobalContext::class.java.getDeclaredField("_koin").apply { isAccessible = true }
    var current: KoinContainer?
        get() = GlobalContext.getOrNull()?.let(::KoinContainer)
        set(value) = koinField.set(GlobalContext, value?.koin)
}
