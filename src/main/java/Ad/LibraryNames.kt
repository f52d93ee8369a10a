package Ad

// The icon of the chat input bar's selector button under the renamed name the hub uses.

class s_2(private val icon: androidx.compose.ui.graphics.vector.ImageVector, private val kind: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        (@androidx.compose.runtime.Composable { androidx.compose.material3.Icon(icon, null) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
