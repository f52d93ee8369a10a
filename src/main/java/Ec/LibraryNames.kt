package Ec

// The animated content of the app's bottom sheet under the renamed name the hub uses: the sheet's
// own content, drawn inside AnimatedVisibility.

class x_2(private val content: androidx.compose.runtime.internal.ComposableLambda, private val kind: Int) :
    Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
