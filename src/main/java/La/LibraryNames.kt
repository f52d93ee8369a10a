package La

// The content of the app's modal bottom sheet under the renamed name the hub uses: the caller's
// content in a column filling the width.

class t_2(private val kind: Int, private val modifier: androidx.compose.ui.Modifier, private val content: Function3<*, *, *, *>) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        (@androidx.compose.runtime.Composable {
            androidx.compose.foundation.layout.Column(modifier) { R0.invoke3(content, this, androidx.compose.runtime.currentComposer, 0) }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
