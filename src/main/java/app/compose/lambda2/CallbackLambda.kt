package app.compose.lambda2

/** A one-argument callback handed on to [callback] (kind 2, the only one app/map2/MineScreenContent builds: the country list's pick). */
class CallbackLambda(private val kind: Int, private val callback: Function1<Any?, Unit>) : (Any?) -> Unit {
    override fun invoke(value: Any?) = callback(value)
}
