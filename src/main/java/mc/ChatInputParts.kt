@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mc

// The chat input bar's text field, icon content and restarts (ComposeUtils in app/ui/helpers)
// under the renamed names the hub uses.

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import app.ui.compose2.ChatInputField
import app.ui.helpers.ComposeUtils
import com.ok.intl.R

object b_2 {
    /** The bar's text field: the first commit's ChatInputField (app/ui/compose2), in its row. */
    @JvmStatic
    fun a(
        focusRequester: FocusRequester, value: TextFieldValue, onTextChanged: Function1<*, *>, onFocusChanged: Function1<*, *>,
        maxLines: Int, onMessageSent: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int,
    ) {
        (@Composable {
            Row {
                ChatInputField(focusRequester, value, onTextChanged as (TextFieldValue) -> Unit, onFocusChanged as (FocusState) -> Unit,
                    maxLines, onMessageSent as (String) -> Unit, modifier ?: Modifier)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The icon of an input button: the drawable [iconRes], labelled by what its tap does (the emoji panel, sending). */
class e_2(private val iconRes: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable {
            val label = when (iconRes) {
                R.drawable.ic_chat_emoji -> stringResource(R.string.chat_emoji)
                R.drawable.ic_chat_send, R.drawable.ic_chat_send_idle -> stringResource(R.string.chat_send)
                else -> null
            }
            Icon(painterResource(iconRes), label, tint = Color.Unspecified)
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Restart of ComposeUtils.ChatInputBar with its captured arguments. */
class d_2(
    private val focusRequester: FocusRequester, private val maxLines: Int, private val onTextChanged: Function1<*, *>,
    private val onFocusChanged: Function1<*, *>, private val value: TextFieldValue, private val onMessageSent: Function1<*, *>,
    private val state: kc.g_2, private val onEmoji: Function0<Unit>, private val onMenu: Function0<Unit>, private val onLeading: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = ComposeUtils.ChatInputBar(
        focusRequester, maxLines, onTextChanged, onFocusChanged, value, onMessageSent, state, onEmoji, onMenu, onLeading, composer, updateChangedFlags(changed or 1)
    )
}

/** Restart of ComposeUtils.AddCircleButton with its captured arguments: the first commit's app/ui/compose2/ActionContent (kind 0). */
typealias c_2 = app.ui.compose2.ActionContent
