package app.settingsui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Which stored value a settings row shows. */
enum class SettingKind { PRIMARY, SECONDARY, TERTIARY, OTHER }

data class SettingItem(val kind: SettingKind, val title: String, val value: String?)

data class SettingValues(val primary: String?, val secondary: String?, val tertiary: String?)

class SettingsRepository {
    val settings = MutableStateFlow(SettingValues(null, null, null))
}

/** The settings rows; app/map2/MapEventCollector kind 16 refreshes their values from [repository]. */
class SettingsViewModel(val repository: SettingsRepository) : ViewModel() {
    val items = MutableStateFlow<List<SettingItem>>(emptyList())
}
