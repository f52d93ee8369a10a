package account.profile.edit

import androidx.lifecycle.ViewModel

/**
 * The account settings page's view model (di4 kind 4); its lowered screen
 * (app/talk/compose/ScreenContentLambda.kt kind 2) is left out, and [ProfileDestination] does
 * not read one.
 */
class CityPickerState : ViewModel()
