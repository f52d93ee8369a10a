package app.chat.dialog

suspend fun CountryViewModel.applySelectedCountry() {
    // Does nothing until selectCountry has stored an item.
    val item = selectedItem ?: return
    app.AppServices.logger.d("LoginViewModel", null) { "apply country: $item" }
    val busId = item.countryInfo.busId
    // Switching to another business region ends the current session
    if (busId != app.AppServices.featureToggles.currentLocale().countryInfo.busId) {
        if (app.AppServices.account.isLoggedIn()) {
            app.AppServices.logger.d("LoginViewModel", null) { "logout" }
            app.AppServices.account.logout()
        }
    }
    // Set only after any logout; the language may be null when the item has no language info.
    app.AppServices.featureToggles.setLocale(item.languageInfo?.language, item.countryInfo.code)
}
