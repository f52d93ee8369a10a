/*
 * Three fixed composable slot lambdas reused by the site selector: centered text from a string
 * resource, a dark-gray drawable icon, and the shared loading indicator. Because they are object
 * vals, each lambda is created once and can be passed straight to any slot parameter.
 */
package app.dalradex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.LoadingIndicator

public object ComposeSlotLambda {
    // Centered text filling the available width
    public val CONTENT: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = stringResource(2131821155))
        }
    }

    /**
     * The icon has no content description, so accessibility services skip it. The top bar's close
     * button uses it as its content.
     */
    public val ICON: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131231066),
            contentDescription = null,
            tint = Color.DarkGray
        )
    }

    public val PREVIEW: @Composable () -> Unit = {
        LoadingIndicator()
    }
}
