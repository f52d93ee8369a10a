package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The close icon of the app's dialogs. */
@Composable
fun closeIcon(): Painter = painterResource(com.ok.intl.R.drawable.element_fill_close)
