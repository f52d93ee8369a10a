package chatheader

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ok.intl.feature.im.chat.ChatPageParams

/** The chat page's header: the other party's name. */
object ChatHeader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun header(params: ChatPageParams?, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable { Text(params?.otherName.orEmpty(), modifier.padding(16.dp)) } as (Composer, Int) -> Unit)(composer, changed)
    }
}
