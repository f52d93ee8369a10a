package app.login.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.withLink
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import app.login.policy.PolicyClickLambda
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.login.policy.AuthViewModel
import app.login2.Stage
import com.ok.intl.R
import login.EmailVerificationViewModel
import login.checkEmail
import login.trackEvent

/**
 * The email stage's continue button, enabled while the email is well formed: asks the backend
 * whether the email is registered and hands the next stage (password or register) to [onNavigate].
 */
@Composable
fun EmailNextButton(
    viewModel: EmailVerificationViewModel,
    isEmailValid: Boolean,
    onNavigate: (Stage) -> Unit,
    loginViewModel: AuthViewModel,
) {
    Button(
        onClick = {
            viewModel.trackEvent("login_email_input_next_click")
            viewModel.checkEmail(onNavigate)
        },
        enabled = isEmailValid,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
    ) { Text(stringResource(R.string.login_continue)) }
}

/**
 * The terms line of the login page config: its text pieces with the document names as links, and
 * the acceptance tick. Nothing while the config has not arrived.
 */
@Composable
fun LoginFooter(loginViewModel: AuthViewModel) {
    val state by loginViewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val config = state.pageConfig ?: return
    Row(Modifier.padding(horizontal = 18.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = state.isPolicyChecked, onCheckedChange = { loginViewModel.setPolicyChecked(it) })
        Text(buildAnnotatedString {
            config.protocols.forEachIndexed { i, piece ->
                append(piece)
                config.protocolNames.getOrNull(i)?.let { name ->
                    append(" ")
                    // A document's name opens its link (the i-th) in the common web page.
                    val link = config.protocolLinks.getOrNull(i).orEmpty()
                    withLink(LinkAnnotation.Clickable(name, TextLinkStyles(SpanStyle(fontWeight = FontWeight.Bold))) {
                        scope.launch { PolicyClickLambda(link, name).click() }
                    }) { append(name) }
                    append(" ")
                }
            }
        })
    }
}
