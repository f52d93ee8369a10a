package app.bottomsheet

import options.OptionStyle
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import app.ui.helpers.ComposeUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel

class BottomSheetRoute(
    path: String,
    serializer: KSerializer<BottomSheetParams>,
    options: BundleOptions,
) : SerializableRoute<BottomSheetParams>(
    path = path,
    serializer = serializer,
    bundleOptions = options,
) {
    @Composable
    override fun Content(pathName: String, params: BottomSheetParams?, commonParams: CommonParams) {
        // A missing or blank icons string gives null, not a list holding one empty entry.
        val iconsList: List<String>? = params?.icons
            ?.takeIf { !it.isBlank() }
            ?.let { it.split(",") }

        // Items are not checked for blanks. "" becomes [""], a single empty option, and "a,b"
        // becomes ["a", "b"].
        val optionsList: List<String>? = params?.items?.let {
            it.split(",")
        }

        // valueOf throws for a missing, unknown or differently cased name, so those fall back to
        // CHECK.
        val style = runCatching { OptionStyle.valueOf(params?.style ?: "") }
            .getOrDefault(OptionStyle.CHECK)

        // The first commit's option sheet: the hub app/chat/ui/ComposeUtils.kt AnswerSection (its view model,
        // Koin's ToggleViewModel on the entry under the dialog; a pick or a tap outside saves the position
        // and closes the route).
        app.chat.ui.ComposeUtils.answerSection(
            style, params?.title, iconsList, optionsList, params?.confirm, params?.cancel,
            params?.selectedPosition?.toIntOrNull(), null, currentComposer, 0,
        )
    }
}

/** The sheet's white body holding the option content (a plain lambda object, as the lowered sheet calls it). */
class SheetBody(private val content: OptionDialogContent) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (@Composable {
            Column(Modifier.fillMaxWidth().background(Color.White).clickable(enabled = false) {}) {
                with(content) { invoke() }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * The option content as the hub app/chat/ui/ComposeUtils.kt answerSection builds it (its labels may be
 * null: shown empty), in the sheet's white body.
 */
fun OptionDialogContent(
    options: List<Any?>?, style: OptionStyle, title: String?, icons: List<Any?>?, subtitle: String?,
    selectedIndex: Int?, toggleViewModel: ToggleViewModel, cancelLabel: String?,
): Function3<ColumnScope, Composer, Int, Unit> = SheetBody(
    OptionDialogContent(options, style, title ?: "", icons, subtitle ?: "", selectedIndex, toggleViewModel, cancelLabel ?: "")
)
