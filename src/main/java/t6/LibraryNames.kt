package t6

/** The crash shield: once code of a class has thrown ([a]), [b] reports it and the class's code is skipped. */
object a_2 {
    private val crashing = java.util.Collections.synchronizedSet(HashSet<Any>())
    @JvmStatic fun b(o: Any): Boolean = o in crashing
    @JvmStatic fun a(o: Any, t: Throwable) {
        crashing.add(o)
    }
}
