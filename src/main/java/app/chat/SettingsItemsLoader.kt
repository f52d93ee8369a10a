/*
 * Publishes a fixed list of three setting options (pinned, mute, block) to the settings view
 * model, then starts loading options in the background.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.chat3.MuteMode
import app.chat3.OptionData
import app.chat3.loadOptions
import app.chat3.settingItems
import com.ok.intl.R
import kotlinx.coroutines.launch

class SettingsItemsLoader(private val viewModel: ChatPageViewModel) {
    suspend fun load() {
        val settingsViewModel = viewModel.settingsViewModel
        // The order of this list is the order the options are emitted in. Each entry pairs an
        // icon, title and description with its MuteMode and ends with false.
        settingsViewModel.settingItems.emit(
            listOf(
                OptionData(
                    R.drawable.ic_to_top,
                    2131231210,
                    R.string.chat_setting_roll_top,
                    R.string.chat_setting_roll_top_desc,
                    MuteMode.PINNED,
                    false,
                ),
                OptionData(
                    R.drawable.nouser,
                    2131231209,
                    R.string.chat_message_setting_mute_title,
                    R.string.chat_message_setting_mute_desc,
                    MuteMode.MUTE,
                    false,
                ),
                OptionData(
                    R.drawable.block,
                    2131231208,
                    R.string.chat_setting_block,
                    R.string.chat_setting_block_desc,
                    MuteMode.BLOCK,
                    false,
                ),
            )
        )
        // The launch comes after emit returns, so the fixed list is published before loadOptions
        // starts. loadOptions itself runs without being awaited.
        settingsViewModel.viewModelScope.launch { settingsViewModel.loadOptions() }
    }
}
