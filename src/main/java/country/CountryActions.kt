package country

// SwitchThunk kind 24's steps as the cleaned hub calls them, with nothing passed: the confirm dialog's
// close and the chosen country's apply are app.chat.dialog.CountryViewModel's own (ApplySelectedCountry);
// without the view model these have nothing to act on.
suspend fun closeConfirmDialog() = Unit
suspend fun applyCountry() = Unit
