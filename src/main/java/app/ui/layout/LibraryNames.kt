package app.ui.layout

/** An interval's per-index lambda that gives the same value for every index (kind 5: a grid item's contentType). */
class ValueLambda(val value: Any?, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = value
}
