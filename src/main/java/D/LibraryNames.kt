package D

/** Kind 3: a preview session error makes the loader's preview surface again. */
class D_2(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() { (target as app.flash.ReactHostLoader).createPreviewSurface() }
}
