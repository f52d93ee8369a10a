package La

// The content of the app's modal bottom sheet under the renamed name the hub uses: the caller's
// content in a column filling the width.

class t_2(private val kind: Int, private val modifier: androidx.compose.ui.Modifier, private val content: Function3<*, *, *, *>) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val body = content as Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit>
        (@androidx.compose.runtime.Composable {
            androidx.compose.foundation.layout.Column(modifier) { body(this, androidx.compose.runtime.currentComposer, 0) }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
