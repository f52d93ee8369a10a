package settings

import android.content.Context

// The code stage's view model and its events under the names chat/ChatComposables.kt's
// ScreenWithNavigation uses.
typealias SettingsViewModel = login.VerifyCodeViewModel

/** What the code screen tells its view model: the stage type ([RoomUi]), then the start ([Init], the email). */
sealed class SettingsUiEvent {
    data class RoomUi(val type: result.ResultCode) : SettingsUiEvent()
    data class Init(val context: Context, val currentScreen: String) : SettingsUiEvent()
}
