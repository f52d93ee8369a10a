package ok.feature.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The test pop-up's body (PopDialogContent's last kind, moved here for test/popDialog): a 300 dp
 * high box whose text, tapped, sets [state] to true, which closes the pop-up.
 */
@Composable
fun PopDialogCloseBox(state: MutableState<Boolean>) {
    Box(Modifier.fillMaxWidth().height(300.dp).background(Color.White)) {
        Text("点击关闭弹窗", Modifier.align(Alignment.Center).clickable { state.value = true }, color = Color.Black)
    }
}
