package Nb

// The app's primary button label under the renamed name the hub uses.

class f_2(private val text: String, private val kind: Int) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        (@androidx.compose.runtime.Composable { androidx.compose.material3.Text(text, fontSize = androidx.compose.ui.unit.TextUnit(16f, androidx.compose.ui.unit.TextUnitType.Sp)) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
