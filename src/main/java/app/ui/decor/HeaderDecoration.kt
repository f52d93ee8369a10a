package app.ui.decor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The Mine header's card shadow band behind the post button (MineHeaderItem). */
@Composable
fun HeaderDecoration() {
    Spacer(Modifier.fillMaxWidth().height(90.dp).background(Color(0x0F000000), RoundedCornerShape(12.dp)))
}

/** The white rounded edge that closes the Mine header above the entries (MineHeaderItem). */
@Composable
fun HeaderBottomDecoration(modifier: Modifier) {
    Spacer(modifier.fillMaxWidth().height(15.5.dp).background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)))
}
