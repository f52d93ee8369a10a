package app.account

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Account settings' state: [commonState] is whether the account has a password (the password entry
 * then offers to change it, else to add one). The password entry (PasswordEntryClickAction) hands
 * core/login's change/add result to it through app.chat.SwitchLambda kind 13, which sets it once a
 * password was added.
 */
class AccountSettingsViewModel(hasPassword: Boolean) : ViewModel() {
    val commonState = mutableStateOf(hasPassword)
}
