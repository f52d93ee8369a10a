package app.chat3

import kotlinx.coroutines.flow.MutableStateFlow

// Written (defined nowhere in the tree): the chat's setting rows as app/chat/SettingsItemsLoader emits
// them into the chat header model's items, and the load of their states from the talk's flags.

/** What a setting row switches for the talk. */
enum class MuteMode { PINNED, MUTE, BLOCK }

/** A setting row: its icon, its other icon (a first-commit id), title, description, what it switches, and whether it is on. */
data class OptionData(val icon: Int, val activeIcon: Int, val title: Int, val description: Int, val mode: MuteMode, val checked: Boolean)

/** The header model's items (empty until SettingsItemsLoader emits the rows). */
@Suppress("UNCHECKED_CAST")
val ChatViewModel.settingItems get() = itemsState as MutableStateFlow<List<OptionData>>

/** Keeps each row's state on the talk's flags (pinned, muted, blocked) while the page lives. */
suspend fun ChatViewModel.loadOptions(): Nothing = args.flagsState.collect { flags ->
    settingItems.value = settingItems.value.map {
        it.copy(checked = when (it.mode) { MuteMode.PINNED -> flags.isPinned; MuteMode.MUTE -> flags.isMute; MuteMode.BLOCK -> flags.isBanned })
    }
}
