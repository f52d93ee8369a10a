package Vb

/** A log message built when it is logged; kind 8: why the location settings resolution could not start ([a] the exception). */
class B_2(private val a: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "startResolutionForResult failed: " + (a as Throwable).message
}
