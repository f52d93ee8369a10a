package app.common.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A small grey caption ([text] in [modifier]) in lowered form, as the Mine list's version line (app/map2/MineScreenContent kind 7). */
fun CaptionText(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    (@Composable { Text(text, modifier, color = Color.Gray, fontSize = 12.sp) } as (Composer, Int) -> Unit)(composer, 1)
}
