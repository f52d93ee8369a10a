package ic

// The content of the app's modal sheet under the renamed name the hub uses: the caller's content.

class k_2(private val content: androidx.compose.runtime.internal.ComposableLambda, private val kind: Int) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
