package account.profile.edit

import androidx.lifecycle.ViewModel

/**
 * The support page's view model (di4 kind 5), passed as the state of
 * [app.compose.util.AccountSettingsScreen], which does not read it.
 */
class CityDataSource : ViewModel()
