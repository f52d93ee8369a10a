package debugging

import Mi.Tris

/** The debug tools, created at most once a process (see WubaApplication.onCreate). */
internal object DebugTools {
    @JvmStatic
    var configObj: Tris? = null
}
