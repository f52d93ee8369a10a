package app.map

/**
 * A log line built only when logged, chosen by [kind]: kind 1 is the router's line when the nav
 * host's controller [target] leaves (CleanupHandler kind 1).
 */
class MapTitle(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "***** navController is disposed $target"
}
