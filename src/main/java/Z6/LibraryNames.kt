package Z6

// The picker button's label (app/compose2/ImagePickerComponents.kt PickerButton) under the renamed
// name it calls: the text centred in the button's box, in [color].

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(changed: Int, fontSize: Long, color: Long, style: Any?, composer: Composer, modifier: Modifier, text: String) {
        (@Composable {
            Box(modifier, contentAlignment = Alignment.Center) { Text(text, color = Color(color.toULong())) }
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
