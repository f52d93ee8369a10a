package app.bottomsheet

import app.options.OptionStyle
import app.chat.ui.ComposeUtils
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute
import androidx.compose.runtime.Composable

class BottomSheetRoute(
    path: String,
    serializer: KSerializer<BottomSheetParams>,
    description: String,
    bundleOptions: BundleOptions,
    commonParamsHolder: CommonParamsHolder?,
    defaultTransitionType: Int,
) : SerializableRoute<BottomSheetParams>(
    path = path,
    serializer = serializer,
    description = description,
    bundleOptions = bundleOptions,
    commonParamsHolder = commonParamsHolder,
    defaultTransitionType = defaultTransitionType,
) {
    @Composable
    override fun render(pathName: String, params: BottomSheetParams?, commonParams: CommonParams) {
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

        ComposeUtils.AnswerSection(
            optionStyle = style,
            optionTitle = params?.title,
            optionsIconList = iconsList,
            optionsList = optionsList,
            switchOptionTitle = params?.confirm,
            cancelOptionTitle = params?.cancel,
            selectedOptions = params?.selectedPosition,
            useToggleHack = null,
        )
    }
}
