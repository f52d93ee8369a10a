package errorview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import localization.MessageContent
import loadstate.TextRes
import ui.state.ErrorInfo

// The first commit's error page (app/screen/AppScreens.kt errorInfoView) under the name SelectorLambda calls.

/** [info]'s picture, its description and a button labelled with its titleText that runs [onClick]. */
@Composable
fun ErrorPanel(info: ErrorInfo, onClick: () -> Unit, modifier: Modifier) =
    app.screen.errorInfoView(
        loadstate.ErrorInfo(info.fullPageImage as? Int, null, info.description?.toTextRes(), info.titleText?.toTextRes()),
        onClick, modifier, currentComposer, 0, 0
    )

private fun MessageContent.toTextRes() = TextRes(textRes, text)
