package app.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.CallbackHolder

/** A simple page's title and text (AppUtil.PageScaffold). */
class PageData(val title: String, val text: String)

/** The page: a back arrow that closes it, the title and the text. */
@Composable
fun PageBody(pageData: PageData, holder: State<CallbackHolder>, padding: PaddingValues) {
    Column(Modifier.padding(padding)) {
        Row {
            Text("<", Modifier.clickable { holder.value.onClose() }.padding(12.dp))
            Text(pageData.title, Modifier.padding(12.dp))
        }
        Text(pageData.text, Modifier.padding(16.dp))
    }
}
