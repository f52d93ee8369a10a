package errorstate

/** A page's load failure with its message (app/map2/LocationCallbackBundle kind 10). */
data class LoadError(val message: String?)
