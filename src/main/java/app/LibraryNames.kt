package app

import android.text.Spanned
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ok.intl.R

// The pop-up panel privacy/ComposeSlotLambda (kind 0) draws. It is the out hub app/chat/compose/AppUtils.kt's
// AgreementDialog (same arguments); written small until that hub is in.

object AppUtils {
    /** A panel: [title] over the scrollable [content] (none when blank) and an Agree button that runs [onAgree]. */
    @JvmStatic
    fun PopDialogContent(modifier: Modifier, title: String?, content: Spanned?, onAgree: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            Column(modifier.padding(24.dp)) {
                Text(title.orEmpty())
                if (content != null && content.isNotBlank()) Text(content.toString(), Modifier.weight(1f, false).verticalScroll(rememberScrollState()))
                Button({ onAgree() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.privacy_agree)) }
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
